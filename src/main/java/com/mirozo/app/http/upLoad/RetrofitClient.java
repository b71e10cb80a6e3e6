/*
 * Empty public class in the upLoad package, declaring no fields or methods.
 */
package com.mirozo.app.http.upLoad;

public class RetrofitClient {
}
