// Stand-in for the maker's base library: the presenter type the screens name.
package com.viterbi.common.base;

public interface BasePresenter {
}
