/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.teldatro.shoppaper.service;

public interface ESService {

}
