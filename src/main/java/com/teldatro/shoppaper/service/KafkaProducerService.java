/*
 * Declares two overloads that send a message and return a result map: one takes template, user,
 * company and topic, the other only header parameters.
 */
package com.teldatro.shoppaper.service;

import java.util.Map;

public interface KafkaProducerService {

    Map<String, Object> sndMesForTemplate(String smsTemplate, Object kafkaHeaderParams, Integer userId, Integer companyId, String topic);

    Map<String, Object> sndMesForTemplate(Object kafkaHeaderParams);
}
