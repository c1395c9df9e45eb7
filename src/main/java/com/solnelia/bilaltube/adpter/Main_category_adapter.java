package com.solnelia.bilaltube.adpter;

/**
 * The type of MainActivity's obj_Adapter field; MainActivity lists sub-categories with
 * Sub_category_adapter, and nothing creates this one.
 */
public class Main_category_adapter {
}
