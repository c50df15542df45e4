/*
 * Declares reading a task and its task user, marking a task user finished, and creating a task
 * from a TaskVo.
 */
package com.teldatro.shoppaper.service;

import com.teldatro.shoppaper.bo.TaskVo;
import com.teldatro.shoppaper.model.Task;
import com.teldatro.shoppaper.model.TaskUsers;

public interface TaskService {
    Task getTask(Integer taskId);

    TaskUsers getTaskUser(Integer taskId);

    void taskUserFinish(Integer taskUserId);

    String createTask(TaskVo taskVo);
}
