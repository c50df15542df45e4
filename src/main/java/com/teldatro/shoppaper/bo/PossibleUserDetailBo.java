/*
 * Serializable entry pairing a PossibleUserBo with a paper's id and name, an action string and a
 * Date; Lombok @Data generates the accessors.
 */
package com.teldatro.shoppaper.bo;

import com.teldatro.shoppaper.model.PossibleUserBo;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class PossibleUserDetailBo implements Serializable {

    private static final long serialVersionUID = 788643981708672038L;

    private PossibleUserBo userBo;

    private String paperId;

    private String paperName;

    private String action;

    private Date time;
}
