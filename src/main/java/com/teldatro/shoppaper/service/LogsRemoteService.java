/*
 * Declares storing one Logs record through a remote service, with no result.
 */
package com.teldatro.shoppaper.service;

import com.teldatro.shoppaper.model.Logs;

public interface LogsRemoteService {

    void saveLogs(Logs logs);
}
