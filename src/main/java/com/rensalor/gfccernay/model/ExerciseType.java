/*
 * Integer codes for the three exercise kinds, checked only at source level on annotated ints.
 */
package com.rensalor.gfccernay.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ExerciseType {
    int FITNESS = 0;
    int CARDIO = 1;
    int STRECHING = 2;
}
