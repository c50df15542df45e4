/*
 * Declares remote user lookups by id, user name, user name within a group and mobile phone, a list
 * of group ids, organisation members, and user settings read and save.
 */
package com.teldatro.shoppaper.service;

import com.teldatro.shoppaper.model.UserSetting;
import com.teldatro.shoppaper.model.Users;

import java.util.List;

public interface UserRemoteService {
    Users queryUserById(Integer userId);

    Users queryUserByUserName(String userName);

    List<Integer> queryAllGroups();

    List<Users> getOrganizeUsersByUserId(Integer userId);

    Users queryUserByUserNameAndGroupId(String userName, Integer groupId);

    Users findMobilePhoneNumber(String mobilePhone);

    UserSetting getUserSetting(Integer userId);

    void saveUserSetting(UserSetting userSetting);
}
