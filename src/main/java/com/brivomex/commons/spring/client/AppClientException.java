/*
 * Checked exception for client call failures, carrying an AppClientStatus category plus an
 * optional raw response body and parsed ErrorData.
 */
package com.brivomex.commons.spring.client;

import com.brivomex.commons.spring.common.ErrorData;

public class AppClientException extends Exception {

	private static final long serialVersionUID = 1L;

	private AppClientStatus status;

	private String body;
	
	private ErrorData error;
	
	/**
	 * Only the status is set here; body and error stay null until their setters are called.
	 */
	public AppClientException(AppClientStatus appClientStatus, String message, Throwable e) {
		super(message, e);
		setStatus(appClientStatus);
	}

	public AppClientStatus getStatus() {
		return status;
	}

	public void setStatus(AppClientStatus status) {
		this.status = status;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
	
	public ErrorData getError() {
		return error;
	}

	public void setError(ErrorData error) {
		this.error = error;
	}
}
