/*
 * Declares two Boolean checks on a user id, isSuper and isRoot.
 */
package com.teldatro.shoppaper.service;

public interface CommonRemoteService {

    Boolean isSuper(Integer userId);

    Boolean isRoot(Integer userId);

}
