package splitting

typealias SplitIterator = cn.hutool.core.text.split.SplitIter
