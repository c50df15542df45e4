/*
 * Serializable per-user analysis record holding a score, reading figures and click, praise and
 * share counts; its natural order sorts by anylzeData, highest first.
 */
package com.teldatro.shoppaper.bo;

import com.teldatro.shoppaper.model.WxUsers;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class PaperAIAnylzeBo implements Serializable, Comparable<PaperAIAnylzeBo> {

    private static final long serialVersionUID = 3267965272874442626L;

    private WxUsers wxUser;

    private BigDecimal anylzeData;

    private Integer totalReadTime;

    /**
     * Starts at zero with scale 0, so it is never null unless set to null.
     */
    private BigDecimal maxReadLine = new BigDecimal(0).setScale(0, BigDecimal.ROUND_HALF_UP);

    private BigDecimal readDataScale = new BigDecimal(0).setScale(0, BigDecimal.ROUND_HALF_UP);

    private Integer clickTimes = 0;

    private Integer clickCardTimes = 0;

    private Integer praiseTimes = 0;

    private Integer shareTimes = 0;

    /**
     * Reverses BigDecimal order, so 5 against 3 returns -1 and the larger score sorts first; equal
     * values such as 1.0 and 1.00 return 0, and a null score on either side throws
     * NullPointerException.
     */
    @Override
    public int compareTo(PaperAIAnylzeBo o) {
        if (this.anylzeData.compareTo(o.getAnylzeData()) > 0) {
            return -1;
        } else if (this.anylzeData.compareTo(o.getAnylzeData()) < 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
