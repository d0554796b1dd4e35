package com.brivomex.commons.spring.client;

import java.io.IOException;

import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.ResponseErrorHandler;

// Never reports an error, so no response status raises an exception
public class AppResponseErrorHandler implements ResponseErrorHandler {

	@Override
	public void handleError(ClientHttpResponse res) throws IOException {
	}

	@Override
	public boolean hasError(ClientHttpResponse res) throws IOException {
		// With false, 4xx and 5xx responses reach the caller as ordinary responses and handleError
		// is never invoked.
		return false;
	}

}
