package com.solnovo.app;

/**
 * Coarse error categories derived by ApiException.toErrorKind.
 */
public enum ErrorType {
	ServerError, // 5xx server response
	DataError,
	TimeOutError
}
