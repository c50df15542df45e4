/*
 * Extends the task model with extra fields: creator, media links, executors and period details.
 * Lombok generates the accessors for them.
 */
package com.teldatro.shoppaper.bo;

import com.teldatro.shoppaper.model.Task;
import com.teldatro.shoppaper.model.TaskAttachments;
import com.teldatro.shoppaper.service.TaskAttachmentsInterface;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Equality and hash code compare only the fields declared here and ignore those inherited from
 * Task. Two objects for different tasks can therefore be equal if their extra fields match.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class TaskVo extends Task implements Serializable, TaskAttachmentsInterface {

    private static final long serialVersionUID = -4653763646735082750L;

    private Integer periodType;
    private String periodContent;
    private String periodThisDate;
    private String creatorName;
    private String creatorPicture;
    private List<String> attachmentUrls;
    private List<String> videoUrls;
    private Integer inspectorId;
    private List<Integer> executors;
    private Integer isAtAll;
    private List<String> picUrls;
    private Integer taskCreateType;

    private String lastExecutorName;
    private String lastExecuteOperation;

    private String startTimeStr;
    private String endTimeStr;

    private Integer totalPeriodTime;
    /**
     * Holds further objects of this same type, so one instance can nest a list of per-period
     * entries.
     */
    private List<TaskVo> periodList;
    private String thisPeriodTime;
    private String shortName;

    private List<TaskAttachments> taskAttach;
}
