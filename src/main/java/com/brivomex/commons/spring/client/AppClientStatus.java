/*
 * Categories of client failure, held as an AppClientException status.
 */
package com.brivomex.commons.spring.client;

public enum AppClientStatus {
	RESPONSE_ERROR,
	PARSE_ERROR,
	IO_ERROR,
	UNKOWN_ERROR
}
