/*
 * Checks the fixed menu list from MenuItem.GetDataSource: seven menus with three SKUs each, each
 * found again by its own id, and null for an unknown id such as 99.
 */
package com.brirezo.brirezo.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class MenuItemTest {

    @Test
    public void findsEveryMenuByItsOwnId() {
        List<MenuItem> menus = MenuItem.GetDataSource();
        assertEquals(7, menus.size());
        for (MenuItem menu : menus) {
            assertEquals(3, menu.getSkuList().size());
            assertEquals(menu.getMenuName(), MenuItem.GetByMenuId(menu.getMenuId()).getMenuName());
        }
        assertNull(MenuItem.GetByMenuId(99));
    }
}
