/*
 * Exposes three URL lists and a TaskAttachments list; attachment URLs, picture URLs and
 * attachments have setters, video URLs only a getter.
 */
package com.teldatro.shoppaper.service;

import com.teldatro.shoppaper.model.TaskAttachments;

import java.util.List;

public interface TaskAttachmentsInterface {
	List<String> getAttachmentUrls();
	void	setAttachmentUrls(List<String> attachmentUrls);
	List<String> getPicUrls();
	void 	setPicUrls(List<String> picUrls);
	List<String> getVideoUrls();
	
	void	setTaskAttach(List<TaskAttachments> taskAttach);	
	List<TaskAttachments> getTaskAttach();
}
