/*
 * Defines a fixed catalogue of subscription menus, each pairing a display name and numeric id with
 * store SKU strings for one-, three- and six-month plans. GetDataSource builds the seven entries
 * anew on every call, and GetByMenuId looks an entry up by id in that fresh list.
 */
package com.brirezo.brirezo.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuItem {
    private String menuName;
    private int menuId;

    private List<String> skuList;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public List<String> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<String> skuList) {
        this.skuList = skuList;
    }

    public MenuItem(String menuName, int menuId, List<String> skuList) {
        this.menuName = menuName;
        this.menuId = menuId;
        this.skuList = skuList;
    }

    public static List<MenuItem> GetDataSource(){

        List<MenuItem> itemList = new ArrayList<>();

        // Ids run 0 to 6 in list order. Each SKU list comes from Arrays.asList, so it is
        // fixed-size, and calling add or remove on it throws UnsupportedOperationException.
        itemList.add(new MenuItem("Fixed VIP", 0,  Arrays.asList("sku_fixed_tip_month_1","sku_fixed_tip_month_3","sku_fixed_tip_month_6")));
        itemList.add(new MenuItem("Special VIP", 1,  Arrays.asList("sku_special_tip_month_1","sku_special_tip_month_3","sku_special_tip_month_6")));
        itemList.add(new MenuItem("Elite VIP", 2,  Arrays.asList("sku_elite_tip_month_1","sku_elite_tip_month_3","sku_elite_tip_month_6")));
        itemList.add(new MenuItem("Combo VIP", 3,  Arrays.asList("sku_combo_tip_month_1","sku_combo_tip_month_3","sku_combo_tip_month_6")));
        itemList.add(new MenuItem("Daily 20+ VIP", 4,  Arrays.asList("sku_daily20_tip_month_1","sku_daily20_tip_month_3","sku_daily20_tip_month_6")));
        itemList.add(new MenuItem("Half Time / Full Time VIP", 5,  Arrays.asList("sku_htft_vip_month_1","sku_htft_vip_month_3","sku_htft_vip_month_6")));
        itemList.add(new MenuItem("Correct Score VIP", 6,  Arrays.asList("sku_correct_vip_month_1","sku_correct_vip_month_3","sku_correct_vip_month_6")));

        return itemList;
    }

    /**
     * Scans a newly built catalogue, so menuId 2 returns the "Elite VIP" entry and any id outside
     * 0 to 6 returns null. Because the list is rebuilt on each call, changing the returned object
     * does not affect later lookups.
     */
    public static MenuItem GetByMenuId(int menuId){

        MenuItem theMenuItem = null;
        for(MenuItem item : GetDataSource()){
            if(item.getMenuId() == menuId){
                theMenuItem = item;
                break;
            }
        }

        return theMenuItem;
    }
}
