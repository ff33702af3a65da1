/*
 * Turns failures from server calls into one error type code plus an optional HTTP status, and then
 * into feedback for the user. Static factories build instances; wrapError picks the type from the
 * class of a caught exception. showError shows a short toast for the type, while toErrorKind
 * reduces the type to the coarser ErrorType. For CUSTOM_ERROR the wrapped exception's message is
 * kept, and both methods compare it with the expired-account text; on a match they clear the saved
 * login through AppContext and start LoginActivity.
 */
package com.solnovo.app;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.solnovo.app.ui.LoginActivity;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.HttpException;

public class ApiException extends Exception implements Thread.UncaughtExceptionHandler {
	/**
	 * Holds one of the byte constants declared below; both switch methods branch on it.
	 */
	private byte errorType;
	/**
	 * HTTP status for SERVER_ERROR; every other factory passes 0.
	 */
	private int errorCode;
	private Thread.UncaughtExceptionHandler defaultHandler;


	private ApiException() {
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}
	
	/**
	 * For CUSTOM_ERROR the exception must be non-null, because its message is read here and
	 * becomes getErrorMessage(). For all other types the message stays null.
	 */
	public ApiException(byte type, int code, Exception exception) {
		super(exception);
		this.errorType = type;
		this.errorCode = code;
		if (type==ApiException.CUSTOM_ERROR){
			message=exception.getMessage();
		}
	}

	public static ApiException serverError(int httpCode) {
		return new ApiException(SERVER_ERROR, httpCode, null);
	}

	public static ApiException generalError(Exception exception) {
		return new ApiException(GENERAL_ERROR, 0, exception);
	}
	
	public static ApiException jsonError(Exception exception){
		return new ApiException(JSON_ERROR,0,exception);
	}

	public static ApiException ioError(Exception exception){
		return new ApiException(IO_ERROR,0,exception);
	}


	public static ApiException socketError(Exception exception) {
		return new ApiException(SOCKET_ERROR, 0, exception);
	}

	/**
	 * The order of checks matters: ConnectException is a subclass of SocketException, so testing
	 * SocketException first would turn a refused connection into SOCKET_ERROR instead of
	 * NO_RESPONSE_ERROR. HttpException and any unmatched class both end up as GENERAL_ERROR.
	 */
	public static ApiException wrapError(Exception e) {
		if(e instanceof UnknownHostException
				|| e instanceof ConnectException) {
			return new ApiException(NO_RESPONSE_ERROR, 0, e);
		} else if(e instanceof HttpException) {
			return generalError(e);
		} else if (e instanceof SocketException) {
			return socketError(e);
		} else {
			return generalError(e);
		}
	}
	
	public static ApiException encodingError(Exception exception) {
		return new ApiException(ENCODING_ERROR, 0, exception);
	}
	
	public static ApiException customError(Exception exception){
		return new ApiException(CUSTOM_ERROR,0,exception);
	}

	  
	public int getErrorCode() {
		return this.errorCode;
	}
	
	/**
	 * For CUSTOM_ERROR, a message equal to the expired-account text also logs the user out and
	 * opens the login screen.
	 */
	public void showError(Context context) {
		// Each known type shows one short toast from string resources; a type byte outside the
		// constants shows nothing. Only SERVER_ERROR puts the status code into its text, for
		// example 404.
		switch (getErrorType()) {
		case SERVER_ERROR:
			Toast.makeText(context,
					context.getString(R.string.http_server_error_code, getErrorCode()), Toast.LENGTH_SHORT)
					.show();
			break;
		case NO_RESPONSE_ERROR:
			Toast.makeText(context, R.string.http_no_response_error,
					Toast.LENGTH_SHORT).show();
			break;
		case ENCODING_ERROR:
			Toast.makeText(context, R.string.http_encoding_error,
					Toast.LENGTH_SHORT).show();
			break;
		case SOCKET_ERROR:
			Toast.makeText(context, R.string.http_socket_error,
					Toast.LENGTH_SHORT).show();
			break;
		case GENERAL_ERROR:
			Toast.makeText(context, R.string.http_general_error,
					Toast.LENGTH_SHORT).show();
			break;
		case AUTH_ERROR:
			Toast.makeText(context, R.string.http_anth_error,
					Toast.LENGTH_SHORT).show();
			break;
		case ANNOTATION_ERROR:
			Toast.makeText(context, R.string.http_annotation_error,
					Toast.LENGTH_SHORT).show();
			break;
		case JSON_ERROR:
			Toast.makeText(context, R.string.http_json_error,
					Toast.LENGTH_SHORT).show();
			break;
		case IO_ERROR:
			Toast.makeText(context, R.string.http_io_error,
					Toast.LENGTH_SHORT).show();
			break;
		case CUSTOM_ERROR:
			Toast.makeText(context, getErrorMessage(),
					Toast.LENGTH_SHORT).show();
			// The text comes from the wrapped exception, so this matches only when the server-side
			// message is exactly the expired-account string.
			if (getErrorMessage().equals("当前账号失效，请重新登录")){
				((AppContext)context.getApplicationContext()).clearLogin();
				context.startActivity(new Intent(context, LoginActivity.class).putExtra("publish", "null"));
			}
			break;
		}
	}
	
	public byte getErrorType() {
		return this.errorType;
	}

	/**
	 * Falls back to DataError for unknown types. Transport-level types (no response, socket,
	 * general, auth) become TimeOutError. Unlike its name suggests, the CUSTOM_ERROR case has the
	 * same logout-and-login-screen side effect as showError.
	 */
	public ErrorType toErrorKind(Context context) {
		ErrorType errorKind = ErrorType.DataError;
		switch (getErrorType()) {
		case SERVER_ERROR:
			// Only the leading digit is tested: 503 gives "503", which starts with "5", so the
			// result is ServerError; 404 gives DataError.
			if(String.valueOf(getErrorCode()).startsWith("5"))
				errorKind = ErrorType.ServerError;
			else
				errorKind = ErrorType.DataError;

			break;
		case NO_RESPONSE_ERROR:
			errorKind = ErrorType.TimeOutError;
			break;
		case ENCODING_ERROR:
			errorKind = ErrorType.DataError;
			break;
		case SOCKET_ERROR:
			errorKind = ErrorType.TimeOutError;
			break;
		case GENERAL_ERROR:
			errorKind = ErrorType.TimeOutError;
			break;
		case AUTH_ERROR:
			errorKind = ErrorType.TimeOutError;
			break;
		case ANNOTATION_ERROR:
			errorKind = ErrorType.DataError;
			break;
		case JSON_ERROR:
			errorKind = ErrorType.DataError;
			break;
		case IO_ERROR:
			errorKind = ErrorType.DataError;
			break;
		case CUSTOM_ERROR:
			errorKind = ErrorType.DataError;
			if (getErrorMessage().equals("当前账号失效，请重新登录")){
				((AppContext)context.getApplicationContext()).clearLogin();
				context.startActivity(new Intent(context, LoginActivity.class).putExtra("publish", "null"));
			}
			break;
		}
		return errorKind;
	}
	
	/**
	 * Type codes stored in errorType. The values are all distinct, so each case label in the
	 * switches matches exactly one constant.
	 */
	public static final byte AUTH_ERROR = 5;
	public static final byte ANNOTATION_ERROR = 6;
	public static final byte ENCODING_ERROR = 7;
	public static final byte GENERAL_ERROR = 4;
	public static final byte JSON_ERROR = 8;
	public final static byte IO_ERROR = 9;
	public static final byte NO_RESPONSE_ERROR = 1;
	public static final byte SERVER_ERROR = 3;
	public static final byte SOCKET_ERROR = 2;
	public static final byte CUSTOM_ERROR = 16;
	private String message;


	public String getErrorMessage(){
		return message;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
	}
}
