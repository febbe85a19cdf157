package me.yokeyword.fragmentation;

/** Stand-in for Fragmentation's ISupportFragment (not served by any registry): the type start()/load*() take; only SupportFragment implements it. */
public interface ISupportFragment {
}
