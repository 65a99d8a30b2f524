package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

/**
 * Stand-in for data binding's base adapters mapper: it binds no layout of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
