package com.melletor.mobile.android.eurobet.games.network.httpclient;

/**
 * The library's HTTP request (com.github.kevinsawicki:http-request) under the project's name: the
 * static factories return this type, every other method is the library's.
 */
public class HttpRequest extends com.github.kevinsawicki.http.HttpRequest {

	public HttpRequest(CharSequence url, String method) {
		super(url, method);
	}

	public static HttpRequest get(CharSequence url) {
		return new HttpRequest(url, METHOD_GET);
	}

	public static HttpRequest post(CharSequence url) {
		return new HttpRequest(url, METHOD_POST);
	}
}
