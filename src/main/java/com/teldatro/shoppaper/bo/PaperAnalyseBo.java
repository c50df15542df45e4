/*
 * Serializable pairing of a ShopPaper with its ShopPaperPraise record; Lombok generates the
 * accessors.
 */
package com.teldatro.shoppaper.bo;

import com.teldatro.shoppaper.model.ShopPaper;
import com.teldatro.shoppaper.model.ShopPaperPraise;
import lombok.Data;

import java.io.Serializable;

@Data
public class PaperAnalyseBo implements Serializable {

    private static final long serialVersionUID = 116158986241928049L;

    private ShopPaper paper;

    /**
     * Starts as a new empty instance, so it is not null unless set.
     */
    private ShopPaperPraise paperPraise = new ShopPaperPraise();
}
