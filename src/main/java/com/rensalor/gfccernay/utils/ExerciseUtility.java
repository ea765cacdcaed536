/*
 * Converts between ExerciseType values, the numeric codes stored for exercises, and exercise id
 * ranges, and supplies difficulty icons. getExercisesTypeFromId and getRange read the same range
 * bounds, and the icons are cached in static fields that every caller shares.
 */
package com.rensalor.gfccernay.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.model.ExerciseType;

public class ExerciseUtility {

    /**
     * Ids 0 to 1599 are FITNESS, 1600 to 1699 CARDIO, and 1700 upward STRECHING; the ranges touch
     * with no gap, so each non-negative id falls in exactly one.
     */
    private static final int FITNESS_RANGE_FROM = 0;
    private static final int FITNESS_RANGE_TO = 1599;

    private static final int CARDIO_RANGE_FROM = 1600;
    private static final int CARDIO_RANGE_TO = 1699;

    private static final int STRECHING_RANGE_FROM = 1700;
    private static final int STRECHING_RANGE_TO = Integer.MAX_VALUE;

    /**
     * Loaded on first use by getDifficultyImage with whatever context is passed then, and returned
     * as the same instance on every later call.
     */
    static Drawable red_circle = null;
    static Drawable green_circle = null;
    static Drawable orange_circle = null;


    // Maps an ExerciseType to the type code used by the backend (1 fitness, 2 streching, 0 otherwise)
    public static int getTypeFromExerciseType(@ExerciseType int exerciseType) {

        // CARDIO takes the default branch, so FITNESS gives 1, STRECHING gives 2 and CARDIO gives
        // 0; getExerciseType maps each of these three back.
        int type = 0;
        switch (exerciseType) {

            case ExerciseType.FITNESS:
                type = 1;
                break;
            case ExerciseType.STRECHING:
                type = 2;
                break;
            default:
                type = 0;
                break;

        }
        return type;
    }

    /**
     * Takes an int that already holds an ExerciseType value: 0 and 2 keep their meaning, and every
     * other value, e.g. 1 or 7, becomes CARDIO, whereas in getExerciseType a 1 means FITNESS.
     */
    @ExerciseType
    public static int getExercisesTypeFromInt(int exercisesInt) {
        int type = ExerciseType.CARDIO;
        switch (exercisesInt) {

            case ExerciseType.FITNESS:
                type = ExerciseType.FITNESS;
                break;
            case ExerciseType.STRECHING:
                type = ExerciseType.STRECHING;
                break;
            default:
                type = ExerciseType.CARDIO;
                break;

        }
        return type;
    }

    // Maps a backend type code back to an ExerciseType
    public static int getExerciseType(int type) {
        // Any code other than 1 or 2, including 0 and negatives, yields CARDIO.
        int exerciseType = ExerciseType.CARDIO;
        switch (type) {
            case 1:
                exerciseType = ExerciseType.FITNESS;
                break;
            case 2:
                exerciseType = ExerciseType.STRECHING;
                break;
            default:
                exerciseType = ExerciseType.CARDIO;
                break;

        }
        return exerciseType;
    }

    /**
     * Ranges are tested in order: 1650 fails the first test and passes the second, giving CARDIO.
     * A negative id matches no branch and keeps the initial FITNESS.
     */
    @ExerciseType
    public static int getExercisesTypeFromId(int exercisesId) {
        int type = ExerciseType.FITNESS;
        if (exercisesId >= FITNESS_RANGE_FROM && exercisesId <= FITNESS_RANGE_TO) {
            type = ExerciseType.FITNESS;
        } else if (exercisesId >= CARDIO_RANGE_FROM && exercisesId <= CARDIO_RANGE_TO) {
            type = ExerciseType.CARDIO;
        } else if (exercisesId >= STRECHING_RANGE_FROM) {
            type = ExerciseType.STRECHING;
        }
        return type;
    }

    public static int[] getRange(@ExerciseType int type) {
        // Each call builds a new two-element array of inclusive bounds; an unknown type gets the
        // cardio bounds, e.g. 42 gives {1600, 1699}.
        int[] res = {};
        switch (type) {
            case ExerciseType.CARDIO:
                res = new int[]{CARDIO_RANGE_FROM, CARDIO_RANGE_TO};
                break;
            case ExerciseType.FITNESS:
                res = new int[]{FITNESS_RANGE_FROM, FITNESS_RANGE_TO};
                break;
            case ExerciseType.STRECHING:
                res = new int[]{STRECHING_RANGE_FROM, STRECHING_RANGE_TO};
                break;
            default:
                res = new int[]{CARDIO_RANGE_FROM, CARDIO_RANGE_TO};
        }
        return res;
    }

    // Difficulty: 0 easy, 1 medium, 2 hard
    public static Drawable getDifficultyImage(Context context, int mode) {
        // Any mode outside 0 to 2, e.g. 3, leaves result null.
        Drawable result = null;

        switch (mode) {
            case 0:
                if (green_circle == null)
                    green_circle = ContextCompat.getDrawable(context, R.drawable.ic_cicle_green_shape);
                result = green_circle;
                break;
            case 1:
                if (orange_circle == null)
                    orange_circle = ContextCompat.getDrawable(context, R.drawable.ic_cicle_orange_shape);
                result = orange_circle;
                break;
            case 2:
                if (red_circle == null)
                    red_circle = ContextCompat.getDrawable(context, R.drawable.ic_cicle_red_shape);
                result = red_circle;
                break;
            default:
                break;
        }
        return result;
    }
}
