/*
 * Checks that sorting PaperAIAnylzeBo by its natural order puts the highest anylzeData first.
 */
package com.teldatro.shoppaper.bo;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PaperAIAnylzeBoTest {

    @Test
    public void sortsHighestAnalysisFirst() {
        List<PaperAIAnylzeBo> list = new ArrayList<>();
        for (String value : new String[]{"1.5", "3", "0.2", "3.00"}) {
            PaperAIAnylzeBo bo = new PaperAIAnylzeBo();
            bo.setAnylzeData(new BigDecimal(value));
            list.add(bo);
        }
        Collections.sort(list);
        List<String> sorted = new ArrayList<>();
        list.forEach(bo -> sorted.add(bo.getAnylzeData().toPlainString()));
        // 3 and 3.00 are equal under BigDecimal.compareTo; the expected list keeps them in the
        // order they were added, which Collections.sort, being stable, preserves.
        assertEquals(List.of("3", "3.00", "1.5", "0.2"), sorted);
    }
}
