/*
 * Exposes a static gradeHistory entry that takes a listener typed for a list of GradeData results.
 */
package com.sh.hardware.hardware.conn;

import com.sh.hardware.hardware.data.GradeData;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;

import java.util.List;

public class GradeHistoryAsy {
    public static void gradeHistory(OnRequestHttpListener<List<GradeData>> listener){

    }
}
