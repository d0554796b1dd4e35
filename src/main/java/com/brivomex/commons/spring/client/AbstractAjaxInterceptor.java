/*
 * Records the outgoing request, times the call and captures the response into one AjaxDetails per
 * request, then hands it to the subclass through processAjaxDetails. Request fields are filled
 * before the call is executed, and the status, response text and duration after it.
 */
package com.brivomex.commons.spring.client;

import com.brivomex.commons.spring.common.AjaxDetails;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.util.StreamUtils;

public abstract class AbstractAjaxInterceptor implements ClientHttpRequestInterceptor {

	@Override
	public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
		AjaxDetails d = new AjaxDetails();
		d.setStartTime(new Date());
		logRequest(d, request, body);
		
		// If this throws, the exception propagates and processAjaxDetails is not called for this
		// request.
		ClientHttpResponse response = execution.execute(request, body);
		
		logResponse(d, response);
		Date endTime = new Date();
		// The end time is taken after logResponse has read the body, so the duration includes the
		// body download.
		d.setDuration(endTime.getTime() - d.getStartTime().getTime());
		processAjaxDetails(d);
		return response;
	}

	public abstract void processAjaxDetails(AjaxDetails d);
	
	private void logRequest(AjaxDetails d, HttpRequest req, byte[] body) throws IOException {
		d.setMethod(req.getMethod().name());
		d.setUri(req.getURI().getPath());
		// Only the path and the query string are kept, never the host; the query is null when the
		// URI has none.
		d.setQuery(req.getURI().getQuery());
		// The body bytes are decoded as UTF-8 whatever the request's content type; an empty body
		// gives an empty string.
		d.setRequest(new String(body, "UTF-8"));
	}

	// Reads the whole response body as UTF-8 text
	private void logResponse(AjaxDetails d, ClientHttpResponse res) throws IOException {
		d.setStatus(res.getStatusCode().value());
		d.setResponse(StreamUtils.copyToString(res.getBody(), Charset.forName("UTF-8")));
	}

}
