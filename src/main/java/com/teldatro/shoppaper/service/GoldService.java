/*
 * Declares one gold update for a user in an enterprise, with reason and operator, returning an
 * Integer.
 */
package com.teldatro.shoppaper.service;

public interface GoldService {

    Integer updateGoldNew(Integer userId, Integer enterpriseId, Integer type, Integer gold, String reason, Integer operatorId);

}
