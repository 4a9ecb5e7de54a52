package com.galtefen.basemoudle.adutil.manager;

import java.util.Random;

public class RandomUtil {
    private static final Random random = new Random();

    /**
     * A whole number from 1 to max, each equally likely.
     */
    public static int getRandom(int max) {
        // max must be positive, or Random.nextInt throws. For example, getRandom(3) returns 1, 2
        // or 3.
        return random.nextInt(max) + 1;
    }
}
