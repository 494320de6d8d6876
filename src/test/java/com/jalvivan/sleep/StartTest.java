package com.jalvivan.sleep;

import com.jalvivan.sleep.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestSupport {
    @Test
    public void splashLeadsToMainScreenLoggedInByDevice() {
        MainActivity main = startApp();
        System.out.println(texts(main.getWindow().getDecorView()));
        assertTrue(texts(main.getWindow().getDecorView()).contains("首页"));
    }
}
