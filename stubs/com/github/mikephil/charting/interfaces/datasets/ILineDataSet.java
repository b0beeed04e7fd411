// Stand-in for MPAndroidChart's ILineDataSet (library not served): a line data set's entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getYVals();
}
