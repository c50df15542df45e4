/*
 * Declares a Serializable class whose only member is a fixed serialVersionUID.
 */
package com.teldatro.shoppaper.model;

import java.io.Serializable;

public class ShopPaperReadLog implements Serializable {

    private static final long serialVersionUID = 1L;
}
