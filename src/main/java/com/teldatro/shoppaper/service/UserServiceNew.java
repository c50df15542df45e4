/*
 * Declares fetching users by a list of ids or by one id.
 */
package com.teldatro.shoppaper.service;

import com.teldatro.shoppaper.model.Users;

import java.util.List;

public interface UserServiceNew {

    List<Users> getByIds(List<Integer> userIds);

    Users getById(Integer userId);
}
