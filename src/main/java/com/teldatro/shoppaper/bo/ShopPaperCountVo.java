/*
 * Bundles one paper's statistics: its summary, read and share logs, and chart data for reads per
 * day, with Lombok-generated getters and setters.
 */
package com.teldatro.shoppaper.bo;

import com.teldatro.shoppaper.model.ShopPaperReadLog;
import com.teldatro.shoppaper.model.ShopPaperShareLog;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ShopPaperCountVo implements Serializable {

	/**
	 * 总览：title、发布时间、分类、发布人
	 */
	private ShopPaperBo shopPaperBo;

	/**
	 * 阅读详情：读者（openId）、阅读时间
	 */
	private List<ShopPaperReadLog> readLogs;

	/**
	 * 分享详情：分享人（openId）、分享时间
	 */
	private List<ShopPaperShareLog> shareLogs;

	/**
	 * 阅读量按日变化折线图
	 */
	private EchartData echartsData;

}
