/*
 * Command-line client that prints every exchange through an interceptor. It then sorts the outcome
 * into three cases: a non-error reply prints its body, an error status becomes an
 * AppClientException with RESPONSE_ERROR that keeps the body, and a RestClientException becomes
 * one with IO_ERROR. Both failure cases end in the same print.
 */
package com.brivomex.commons.spring.client;

import com.brivomex.commons.spring.common.AjaxDetails;

import org.springframework.http.ResponseEntity;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

// GETs URL, or POSTs BODY to it
public class Example {

	public static void main(String[] args) {
		RestTemplate rest = new RestTemplate(new BufferingClientHttpRequestFactory(new SimpleClientHttpRequestFactory()));
		rest.setErrorHandler(new AppResponseErrorHandler());
		rest.getInterceptors().add(new AbstractAjaxInterceptor() {
			@Override
			public void processAjaxDetails(AjaxDetails d) {
				System.out.println(d.getStartTime() + " " + d.getMethod() + " " + d.getUri() + " " + d.getQuery() + " " + d.getRequest()
						+ " " + d.getStatus() + " " + d.getDuration() + "ms " + d.getResponse());
			}
		});
		AppClientException failure;
		try {
			// At least one argument, the URL, must be given, and any argument after the second is
			// ignored.
			ResponseEntity<String> res = args.length > 1 ? rest.postForEntity(args[0], args[1], String.class) : rest.getForEntity(args[0], String.class);
			if (!res.getStatusCode().isError()) {
				System.out.println(res.getBody());
				return;
			}
			// Because the custom error handler lets 4xx and 5xx replies come back as responses,
			// the error status has to be checked and wrapped here instead of in the catch.
			failure = new AppClientException(AppClientStatus.RESPONSE_ERROR, "" + res.getStatusCode(), null);
			failure.setBody(res.getBody());
		} catch (RestClientException e) {
			failure = new AppClientException(AppClientStatus.IO_ERROR, e.getMessage(), e);
		}
		System.out.println(failure.getStatus() + ": " + failure.getMessage() + " " + failure.getBody());
	}
}
