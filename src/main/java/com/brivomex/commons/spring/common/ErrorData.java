package com.brivomex.commons.spring.common;

/**
 * Error details that a caller sets on an AppClientException.
 */
public class ErrorData {
}
