/*
 * Registers one layout with the data binding mapper and returns the data binding library's base
 * adapter mapper as its only dependency.
 */
package com.telvatro.everydaywallpaper;

import android.databinding.DataBinderMapper;
import android.util.SparseIntArray;

import com.telvatro.everydaywallpaper.pro.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Maps the layout resource to the internal id 1; the table is sized for exactly this one
    // entry.
    layoutIds.put(R.layout.slide_canteen, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}
