/*
 * Runs a local HTTP server that answers every path with "got " plus the request body, using status
 * 200 for /echo and 404 for anything else. A RestTemplate with an anonymous
 * AbstractAjaxInterceptor calls that server, and the interceptor adds each AjaxDetails it receives
 * to a list. The tests then check the recorded fields and that the caller still receives the
 * response itself.
 */
package com.brivomex.commons.spring.client;

import static org.junit.jupiter.api.Assertions.*;

import com.brivomex.commons.spring.common.AjaxDetails;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

import com.sun.net.httpserver.HttpServer;

class AbstractAjaxInterceptorTest {

	private HttpServer server;

	private String base;

	private final List<AjaxDetails> seen = new ArrayList<>();

	/**
	 * Buffering keeps the body readable after a first read, so the caller still gets "got hi" in
	 * the first test.
	 */
	private final RestTemplate rest = new RestTemplate(new BufferingClientHttpRequestFactory(new SimpleClientHttpRequestFactory()));

	@BeforeEach
	void start() throws Exception {
		// Port 0 lets the system pick a free port, and base is built from the port it actually
		// picked.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] out = ("got " + new String(ex.getRequestBody().readAllBytes())).getBytes();
			ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/echo") ? 200 : 404, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// RestTemplate's default error handler would throw on the 404, so the second test could
		// not get a ResponseEntity back without this handler.
		rest.setErrorHandler(new AppResponseErrorHandler());
		rest.getInterceptors().add(new AbstractAjaxInterceptor() {
			@Override
			public void processAjaxDetails(AjaxDetails d) {
				seen.add(d);
			}
		});
	}

	@AfterEach
	void stop() {
		server.stop(0);
	}

	@Test
	void recordsPostAndCallerStillReadsBody() {
		assertEquals("got hi", rest.postForObject(base + "/echo?a=1", "hi", String.class));
		assertEquals(1, seen.size());
		AjaxDetails d = seen.get(0);
		assertEquals("POST /echo a=1 hi 200 got hi", String.join(" ", d.getMethod(), d.getUri(), d.getQuery(), d.getRequest(), "" + d.getStatus(), d.getResponse()));
	}

	@Test
	void notFoundReachesCallerAsResponse() {
		ResponseEntity<String> res = rest.getForEntity(base + "/missing", String.class);
		assertEquals(404, res.getStatusCode().value());
		AjaxDetails d = seen.get(0);
		assertEquals(404, d.getStatus());
		// A GET with no body is recorded as an empty string, while the absent query stays null.
		assertEquals("", d.getRequest());
		assertNull(d.getQuery());
	}
}
