/*
 * Serializable holder for chart data: a title, series labels, x-axis categories and series values,
 * plus two optional strings for the middle of a pie chart; Lombok @Data generates the accessors.
 */
package com.teldatro.shoppaper.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class EchartData implements Serializable{

    private static final long serialVersionUID = 7164885975901461369L;
    private String reportTitle;//标题
    private List<String> dataName;//堆积表标签
    /**
     * Raw List, so elements of any type are accepted and not checked.
     */
    private List categories;//X轴
    private List series;//内容
    private String value;//饼状图中间的数字
    private String value2;//饼状图中间的文字

    public EchartData() {
    }

    /**
     * Leaves value and value2 null, for charts with no pie-centre text.
     */
    public EchartData(String reportTitle, List<String> dataName, List categories, List series) {
        this.reportTitle = reportTitle;
        this.dataName = dataName;
        this.categories = categories;
        this.series = series;
    }

    /**
     * Sets only the pie-centre number; value2 stays null.
     */
    public EchartData(String reportTitle, List<String> dataName, List categories, List series, String value) {
        this.reportTitle = reportTitle;
        this.dataName = dataName;
        this.categories = categories;
        this.series = series;
        this.value = value;
    }

    public EchartData(String reportTitle, List<String> dataName, List categories, List series, String value, String value2) {
        this.reportTitle = reportTitle;
        this.dataName = dataName;
        this.categories = categories;
        this.series = series;
        this.value = value;
        this.value2 = value2;
    }
}
