/*
 * Shows the article tag picker as rows of checkable tags, each row being one ArticleCategoryBean
 * group, with a heading only above the first row. Check state lives in each entry's isSelect flag
 * and is copied into the TagLayout on every bind. The check listener updates that flag and caps
 * selections at two across all groups.
 */
package com.mirozo.app.communityNew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.widget.MyToast;

import java.util.List;

public class IssueArticleCategoryAdapterNew extends BaseQuickAdapter<ArticleCategoryBean, BaseViewHolder> {

  public IssueArticleCategoryAdapterNew(List<ArticleCategoryBean> data) {
    super(R.layout.item_issue_article_category_new, data);
  }

  @Override protected void convert(BaseViewHolder helper, final ArticleCategoryBean item) {
    final int pos = helper.getBindingAdapterPosition();
    if (pos == 0) {
      helper.setGone(R.id.title, true);
      helper.setText(R.id.title, "文章标签");
    } else {
      helper.setGone(R.id.title, false);
    }
    TagLayout tagLayout = helper.getView(R.id.tag_layout);
    // Tags are cleared before re-adding because the holder may be reused for another group.
    tagLayout.cleanTags();
    for (int i = 0; i < item.category.size(); i++) {
      tagLayout.addTag(item.category.get(i).name);
      if (item.category.get(i).isSelect) {
        tagLayout.setCheck(true, i);
      } else {
        tagLayout.setCheck(false, i);
      }
    }
    tagLayout.setTagCheckListener(new TagView.OnTagCheckListener() {
      @Override public boolean onTagCheck(int position, String text, boolean isChecked) {
        // Tapping a tag that is already checked always releases it.
        if (isChecked) {
          item.category.get(position).isSelect = false;
          return true;
        }
        //判断是否已选2个标签
        int i = 0;
        for (int j = 0; j < getData().size(); j++) {
          for (int k = 0; k < getData().get(j).category.size(); k++) {
            if (getData().get(j).category.get(k).isSelect) {
              i++;
            }
          }
        }
        if (i >= 2) {
          MyToast.showText(mContext, "最多选择两个标签");
          return false;
        } else {
          item.category.get(position).isSelect = true;
          return true;
        }
      }
    });
  }
}
