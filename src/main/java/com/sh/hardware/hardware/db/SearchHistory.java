/*
 * Declares search-history storage: add an entry by type and name, read every entry back, or remove
 * them all.
 */
package com.sh.hardware.hardware.db;

import com.sh.hardware.hardware.data.IndexSearchHistoryData;

import java.util.List;

/**
 * 查询历史
 */

public interface SearchHistory {
    public void addHistory(int type, String name);

    public List<IndexSearchHistoryData> getHistory();
    public void clearAll();
}
