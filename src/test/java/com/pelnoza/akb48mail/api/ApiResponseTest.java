/*
 * Wraps Retrofit responses built in memory, with no network: successes at status 200 and 201, an
 * IOException, and error responses whose JSON bodies are well formed, not JSON, or empty. Each
 * test checks isSuccessful and getBody, then the parsed error or getErrorStatus.
 */
package com.pelnoza.akb48mail.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

public class ApiResponseTest {

    private static ResponseBody json(String text) {
        return ResponseBody.create(MediaType.get("application/json"), text);
    }

    @Test
    public void onlyStatus200IsSuccess() {
        ApiResponse<String> ok = new ApiResponse<>(Response.success(200, "body"));
        assertTrue(ok.isSuccessful());
        assertEquals("body", ok.getBody());

        // A 201 also counts as a failure, so success means exactly status 200, not any 2xx code.
        ApiResponse<String> created = new ApiResponse<>(Response.success(201, "body"));
        assertFalse(created.isSuccessful());

        ApiResponse<String> failure = new ApiResponse<>(new IOException("offline"));
        assertFalse(failure.isSuccessful());
        assertNull(failure.getBody());
    }

    @Test
    public void errorBodyGivesItsIdAndMessage() {
        String body = "{\"error\":{\"data\":{\"code\":401,\"debug_message\":\"d\",\"id\":\"#B-0001-0000\","
                + "\"message\":\"Please sign in again\",\"name\":\"auth\"}}}";
        ApiResponse<String> response = new ApiResponse<>(Response.<String>error(401, json(body)));
        assertFalse(response.isSuccessful());
        assertNull(response.getBody());
        assertEquals("#B-0001-0000", response.getError().getData().getId());
        assertEquals("Please sign in again", response.getError().getData().getMessage());
        // Although both the HTTP status and the body's code are 401, a readable error body leaves
        // getErrorStatus at 0.
        assertEquals(0, response.getErrorStatus());
    }

    @Test
    public void unreadableErrorBodyIsStatus500() {
        // A 503 whose body isn't JSON reports 500 rather than its own status, and yields no error
        // object.
        ApiResponse<String> response = new ApiResponse<>(Response.<String>error(503, json("<html>busy</html>")));
        assertEquals(500, response.getErrorStatus());
        assertNull(response.getError());
    }

    @Test
    public void emptyErrorBodyGivesNoError() {
        // An empty body parses to no error object; the status is not checked in this case.
        ApiResponse<String> response = new ApiResponse<>(Response.<String>error(502, json("")));
        assertFalse(response.isSuccessful());
        assertNull(response.getError());
    }
}
