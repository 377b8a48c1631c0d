/*
 * Checks that the operations screen greets the stored user name in its title and fills its months
 * grid with exactly twelve cells whose titles, checked at the first and last cell, follow the
 * stored Telugu language setting.
 */
package com.selmetia.agri;

import static org.junit.Assert.assertEquals;

import com.selmetia.agri.utils.Utils;

import org.junit.Test;

public class OperationsActivityTest extends AppTest {

    @Test
    public void showsTwelveMonthsInTheStoredLanguage() {
        Utils.setRegUserName(app, "Ravi");
        Utils.setLangAsTelugu(app, true);
        OperationsActivity screen = start(OperationsActivity.class);

        assertEquals("Hello Ravi !!", screen.getTitle().toString());
        assertEquals(12, screen.monthsGridView.getAdapter().getCount());
        assertEquals("జనవరి", cellTitle(screen.monthsGridView, 0));
        assertEquals("డిసెంబర్", cellTitle(screen.monthsGridView, 11));
    }
}
