/*
 * Plain mutable holder for one HTTP exchange, with its start time, duration, method, URI, query,
 * request and response bodies as text, and status code; all fields are set and read through
 * unchecked getters and setters.
 */
package com.brivomex.commons.spring.common;

import java.util.Date;

/**
 * One recorded HTTP exchange; duration is in milliseconds.
 */
public class AjaxDetails {

	private Date startTime;

	private long duration;

	private String method;

	private String uri;

	/**
	 * The query string; the tests show it stays null, not empty, when the URL has no query.
	 */
	private String query;

	/**
	 * The request body as text; for a call with no body, such as a GET, it is an empty string
	 * rather than null.
	 */
	private String request;

	private int status;

	private String response;

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}
}
