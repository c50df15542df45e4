/*
 * Declares a Serializable class holding nothing beyond its fixed serialVersionUID.
 */
package com.teldatro.shoppaper.bo;

import java.io.Serializable;

public class ShopPaperSendVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
