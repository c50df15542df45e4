/*
 * Declares operations on personal cards and their styles: saving or updating a card, reading one
 * card, listing all styles and saving a batch of styles.
 */
package com.teldatro.shoppaper.service;

import com.teldatro.shoppaper.bo.ShopPaperCardBo;
import com.teldatro.shoppaper.model.ShopPaperPersonnalCard;
import com.teldatro.shoppaper.model.ShopPaperPersonnalCardStyle;

import java.util.List;

public interface ShopPaperCardService {
    ShopPaperCardBo saveOrUpdateCard(ShopPaperPersonnalCard card);

    /**
     * Both the card id and the requesting user id are passed, so the lookup can depend on the
     * user.
     */
    ShopPaperCardBo getCardById(Integer cardId, Integer userId);

    List<ShopPaperPersonnalCardStyle> getAllCardStyle();

    void saveCardStyleList(List<ShopPaperPersonnalCardStyle> collect);
}
