/*
 * Binds each home-screen module row of a RecyclerView, choosing from the module's type and, for
 * course modules, its layout template name which section of the shared row layout to fill.
 * bindViewHolder reads one TemplateModuleBean, hides the sections other than the one the chosen
 * binder fills, and wires the row's more button to openModuleTarget. Course binders split the
 * module's course list into fixed index ranges and hand each range to a nested adapter or to fixed
 * slot views, and every course click opens the course detail by offering course id. The eight-slot
 * template swaps empty slots for an inflated no-data view, keeping each slot's original children
 * in a view tag so a later bind can put them back. It also caches one measured height in a field
 * shared by all rows.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.article.ArticleAllListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.LectureAllListActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateModuleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridLayoutManagerPlus;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.HorizontalItemDecorator;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyTouchRecyclerView;

/**
 * Each row is one module from the inherited mDataList. Nested adapters and click listeners are
 * built anew on every bind rather than reused between rows.
 */
public class HomeAdapter extends ListBaseAdapter<TemplateModuleBean> {

    /**
     * One decoration instance is shared by every horizontal course row, and reusing the same
     * object is what lets bindHorizontalCourses remove it before adding it again. Field
     * initializers run after the superclass constructor, so the inherited context read here is
     * whatever that constructor set.
     */
    private HorizontalItemDecorator itemDecoration = new HorizontalItemDecorator((int) context.getResources().getDimension(R.dimen.dimen_10dp));
    // Cached height for reuse
    private int itemHeight = 0;
    /**
     * Used only by showNoDataView, which inflates against this activity's content root.
     */
    private Activity activity;
    /**
     * Overwritten with the module id each time a teacher module is bound. As a single field for
     * the whole adapter, it holds the id of whichever teacher row was bound last.
     */
    private String moduleId = "";

    public HomeAdapter(Context context) {
        super(context);
        // The cast throws ClassCastException when the adapter is built with a context that is not
        // an Activity, such as the application context.
        activity = (Activity) context;
    }

    @Override
    public int getItemLayoutId() {
        // One layout holds the sections of every template, and bindViewHolder picks a section for
        // each row by toggling visibility.
        return R.layout.home_list_item;
    }

    /*
     * Select template type
     */
    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {

        // Rows are recycled, so each bind has to reset the visibility of every section; anything
        // not reset keeps whatever the previous module bound into this holder.
        final TemplateModuleBean item = mDataList.get(position);
        CommonUtils.nullToEmpty(item.getName());
        TextView matchTitle = holder.getView(R.id.home_list_item_title);
        // A null module name shows as an empty title.
        matchTitle.setText(CommonUtils.nullToEmpty(item.getName()));


        // The more button is shown only when the module sets this flag, but its click listener is
        // attached further down whether the button is visible or not.
        if (item.isMoreArticle()) {
            holder.getView(R.id.home_right_btn).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.home_right_btn).setVisibility(View.GONE);
        }


        // The same RecyclerView serves the article list, the teacher list and the tbl_2 course
        // grid. Which adapter and layout manager it holds depends on the last bind.
        MyTouchRecyclerView gridRecyclerView = holder.getView(R.id.my_recyclerView);
        LinearLayout learningLayout = holder.getView(R.id.type_e_layout);
        LinearLayout typeCLayout = holder.getView(R.id.type_c_layout);
        LinearLayout typeALayout = holder.getView(R.id.type_a_layout);
        LinearLayout typeBLayout = holder.getView(R.id.type_b_layout);
        LinearLayout typeDLayout = holder.getView(R.id.type_d_layout);
        LinearLayout typeFLayout = holder.getView(R.id.type_f_layout);
        LinearLayout noDataLayout = holder.getView(R.id.home_no_data);
        // Hidden up front because only the article and teacher binders set it, and they show it
        // only for an empty source list. Course templates leave it hidden.
        noDataLayout.setVisibility(View.GONE);

        // nullToEmpty keeps the string switch from throwing a NullPointerException when the type
        // is missing. An empty or unknown type matches no case, so no section binder runs.
        final String moduleType = CommonUtils.nullToEmpty(item.getModuleType());
        switch (moduleType) {

            // Article modules use the shared RecyclerView as a vertical list. Every other section
            // is hidden because the holder may last have shown another template.
            case "ARTICLE":
                bindArticleList(item, holder, gridRecyclerView, noDataLayout);
                gridRecyclerView.setVisibility(View.VISIBLE);
                learningLayout.setVisibility(View.GONE);
                typeCLayout.setVisibility(View.GONE);
                typeALayout.setVisibility(View.GONE);
                typeBLayout.setVisibility(View.GONE);
                typeDLayout.setVisibility(View.GONE);
                typeFLayout.setVisibility(View.GONE);
                break;

            // bindTeacherList makes the shared RecyclerView visible itself, so only the other
            // sections are hidden here.
            case "TEACHER":
                bindTeacherList(item, holder, gridRecyclerView, noDataLayout);
                learningLayout.setVisibility(View.GONE);
                typeCLayout.setVisibility(View.GONE);
                typeALayout.setVisibility(View.GONE);
                typeBLayout.setVisibility(View.GONE);
                typeDLayout.setVisibility(View.GONE);
                typeFLayout.setVisibility(View.GONE);
                break;

            // Course modules pick a section from the layout template name. Each case hides the
            // other sections, and the named binder makes its own section visible.
            case "COURSE":
                String layoutName = CommonUtils.nullToEmpty(item.getLayoutModuleTemplateName());
                switch (layoutName) {
                    // tbl_1 and tbl_unicom share the horizontal swipe row, which lives in the type
                    // D section.
                    case "tbl_1":
                    case "tbl_unicom":
                        gridRecyclerView.setVisibility(View.GONE);
                        learningLayout.setVisibility(View.GONE);
                        typeCLayout.setVisibility(View.GONE);
                        typeALayout.setVisibility(View.GONE);
                        typeBLayout.setVisibility(View.GONE);
                        typeFLayout.setVisibility(View.GONE);
                        bindHorizontalCourses(item, holder, typeDLayout);
                        break;

                    // tbl_2 reuses the shared RecyclerView as a two-column grid.
                    case "tbl_2":
                        bindCourseGrid(item, holder, gridRecyclerView);
                        learningLayout.setVisibility(View.GONE);
                        typeCLayout.setVisibility(View.GONE);
                        typeALayout.setVisibility(View.GONE);
                        typeBLayout.setVisibility(View.GONE);
                        typeDLayout.setVisibility(View.GONE);
                        typeFLayout.setVisibility(View.GONE);
                        break;

                    // tbl_3 fills the type C section with one list, a grid and a second list.
                    case "tbl_3":
                        bindMixedLists(item, holder, typeCLayout);
                        gridRecyclerView.setVisibility(View.GONE);
                        learningLayout.setVisibility(View.GONE);
                        typeALayout.setVisibility(View.GONE);
                        typeBLayout.setVisibility(View.GONE);
                        typeDLayout.setVisibility(View.GONE);
                        typeFLayout.setVisibility(View.GONE);
                        break;

                    // tbl_4 shows a featured first course above a grid, in the type A section.
                    case "tbl_4":
                        gridRecyclerView.setVisibility(View.GONE);
                        learningLayout.setVisibility(View.GONE);
                        typeCLayout.setVisibility(View.GONE);
                        typeBLayout.setVisibility(View.GONE);
                        typeDLayout.setVisibility(View.GONE);
                        typeFLayout.setVisibility(View.GONE);
                        bindFeaturedCourse(item, holder, typeALayout);
                        break;

                    // tbl_5 uses the eight-slot learning section, and bindCourseCards hides that
                    // section itself when there are no courses.
                    case "tbl_5":
                        bindCourseCards(item, holder, learningLayout);
                        gridRecyclerView.setVisibility(View.GONE);
                        typeCLayout.setVisibility(View.GONE);
                        typeALayout.setVisibility(View.GONE);
                        typeBLayout.setVisibility(View.GONE);
                        typeDLayout.setVisibility(View.GONE);
                        typeFLayout.setVisibility(View.GONE);
                        break;

                    // tbl_6 puts a two-column grid and a list in the type B section.
                    case "tbl_6":
                        gridRecyclerView.setVisibility(View.GONE);
                        learningLayout.setVisibility(View.GONE);
                        typeCLayout.setVisibility(View.GONE);
                        typeALayout.setVisibility(View.GONE);
                        typeDLayout.setVisibility(View.GONE);
                        typeFLayout.setVisibility(View.GONE);
                        bindTypeBLists(item, holder, typeBLayout);
                        break;

                    // tbl_7 shows three fixed course cards and a grid in the type F section. With
                    // fewer than three courses, bindThreeCourseCards hides that section.
                    case "tbl_7":
                        bindThreeCourseCards(item, holder, typeFLayout);
                        gridRecyclerView.setVisibility(View.GONE);
                        learningLayout.setVisibility(View.GONE);
                        typeCLayout.setVisibility(View.GONE);
                        typeALayout.setVisibility(View.GONE);
                        typeBLayout.setVisibility(View.GONE);
                        typeDLayout.setVisibility(View.GONE);
                        break;

                    // Any other template name, including an empty one, falls back to the same
                    // horizontal swipe row as tbl_1.
                    default:
                        gridRecyclerView.setVisibility(View.GONE);
                        learningLayout.setVisibility(View.GONE);
                        typeCLayout.setVisibility(View.GONE);
                        typeALayout.setVisibility(View.GONE);
                        typeBLayout.setVisibility(View.GONE);
                        typeFLayout.setVisibility(View.GONE);
                        bindHorizontalCourses(item, holder, typeDLayout);
                        break;
                }

                // Ends the course branch. Types other than ARTICLE, TEACHER and COURSE bind only
                // the title and the more button.
                break;
        }

        // Module More button
        holder.getView(R.id.home_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // moduleType is captured at bind time. Because the listener is set again on every
                // bind, a recycled holder always carries the type of the module it shows now.
                openModuleTarget(context, moduleType);
            }
        });
    }

    /*
     * Template TBL1 - Horizontal swipe view for Courses
     */
    private void bindHorizontalCourses(final TemplateModuleBean item, SuperViewHolder holder, LinearLayout learningLayout) {
        // The swipe RecyclerView sits inside the type D section, which is passed in as
        // learningLayout, so that section is made visible here.
        MyTouchRecyclerView recyclerView = holder.getView(R.id.recyclerView_type_d);
        learningLayout.setVisibility(View.VISIBLE);
        // Removing the decoration before adding it keeps at most one copy on this RecyclerView
        // when a recycled row is rebound. Adding it alone would stack the spacing again on each
        // rebind.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter receives the module's full course list with no cap, unlike the grid
        // templates.
        HomeListTypeDAdapter adapter = new HomeListTypeDAdapter(item.getCourseBeanList(), context);
        // The list is horizontal and not reversed, so course 0 is leftmost.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        adapter.setOnItemClickListener(new HomeListTypeDAdapter.TypeDItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes the module's full list directly. This matches
                // because the adapter was built from that same list.
                IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(position).getOfferingCourseId()));
            }
        });
    }
    /*
     * Template TBL2 - Grid view of upto 10 courses
     */

    private void bindCourseGrid(final TemplateModuleBean item, SuperViewHolder holder, MyTouchRecyclerView gridRecyclerView) {
        gridRecyclerView.setVisibility(View.VISIBLE);
        // Two columns, scrolling vertically.
        gridRecyclerView.setLayoutManager(new GridLayoutManagerPlus(context, 2, LinearLayoutManager.VERTICAL, false));
        List<TemplateCourseBean> list = new ArrayList<>();
        // Caps the grid at the first ten courses. With 14 courses the loop copies indices 0 to 9;
        // with 10 or fewer, the module's list is passed as is.
        if (item.getCourseBeanList().size() > 10) {
            for (int i = 0; i < 10; i++) {
                list.add(item.getCourseBeanList().get(i));
            }
        } else {
            list = item.getCourseBeanList();
        }
        HomePagerListAdapter adapter = new HomePagerListAdapter(list, context);
        gridRecyclerView.setAdapter(adapter);
        gridRecyclerView.setFocusable(false);
        adapter.setOnItemClickListener(new HomePagerListAdapter.PagerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looking up the module's full list by position works because the grid shows a
                // prefix of it: grid position p is course index p for p from 0 to 9.
                IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(position).getOfferingCourseId()));
            }
        });
    }
    /*
     * Template TBL3 - Three sets of lists. One grid view, two List views
     */

    private void bindMixedLists(final TemplateModuleBean item, SuperViewHolder holder, LinearLayout typeCLayout) {
        // The type C section has three RecyclerViews: lsvC1 and lsvC2 are single-column lists, and
        // grvC is a two-column grid.
        MyTouchRecyclerView lsvC1 = holder.getView(R.id.recyclerView_type_c_list);
        MyTouchRecyclerView lsvC2 = holder.getView(R.id.recyclerView_type_c_list_);
        MyTouchRecyclerView grvC = holder.getView(R.id.recyclerView_type_c_grid);
        typeCLayout.setVisibility(View.VISIBLE);
        // Courses are split by fixed index. Index 0 goes to the first list, 1 to 6 go to the grid,
        // and 7 goes to the second list; any course past index 7 is not shown.
        final List<TemplateCourseBean> list1 = new ArrayList<>();
        final List<TemplateCourseBean> list2 = new ArrayList<>();
        final List<TemplateCourseBean> list3 = new ArrayList<>();

        // get throws IndexOutOfBoundsException at the first index the list lacks, and the catch
        // ends the fill there, keeping whatever was added so far. With three courses, list1 holds
        // course 0, list3 holds courses 1 and 2, and list2 stays empty.
        try {
            // A null entry is skipped rather than added, so positions in a split list can run
            // behind course indices. The click handlers below read from these split lists, so a
            // position still resolves to the course shown there.
            if (item.getCourseBeanList().get(0) != null) {
                list1.add(item.getCourseBeanList().get(0));
            }
            if (item.getCourseBeanList().get(1) != null) {
                list3.add(item.getCourseBeanList().get(1));
            }
            if (item.getCourseBeanList().get(2) != null) {
                list3.add(item.getCourseBeanList().get(2));
            }
            if (item.getCourseBeanList().get(3) != null) {
                list3.add(item.getCourseBeanList().get(3));
            }
            if (item.getCourseBeanList().get(4) != null) {
                list3.add(item.getCourseBeanList().get(4));
            }
            if (item.getCourseBeanList().get(5) != null) {
                list3.add(item.getCourseBeanList().get(5));
            }
            if (item.getCourseBeanList().get(6) != null) {
                list3.add(item.getCourseBeanList().get(6));
            }
            if (item.getCourseBeanList().get(7) != null) {
                list2.add(item.getCourseBeanList().get(7));
            }
        } catch (Exception ex) {
            // The exception is only logged; the lists keep the items added before the failure, and
            // binding continues.
            ex.printStackTrace();
        }
        // Set values
        HomePagerListAdapter grvAdapter = new HomePagerListAdapter(list3, context);
        // Both lists use HomeListTypeBAdapter and the grid uses HomePagerListAdapter. An empty
        // list gives an empty RecyclerView; it is not hidden.
        HomeListTypeBAdapter lsvAdapter1 = new HomeListTypeBAdapter(list1, context);
        HomeListTypeBAdapter lsvAdapter2 = new HomeListTypeBAdapter(list2, context);
        grvC.setLayoutManager(new GridLayoutManagerPlus(context, 2, LinearLayoutManager.VERTICAL, false));
        lsvC1.setLayoutManager(new LinearLayoutManager(context));
        lsvC2.setLayoutManager(new LinearLayoutManager(context));
        // setFocusable(false) on each nested RecyclerView stops that RecyclerView itself from
        // taking focus.
        grvC.setAdapter(grvAdapter);
        grvC.setFocusable(false);
        lsvC1.setAdapter(lsvAdapter1);
        lsvC2.setAdapter(lsvAdapter2);
        lsvC1.setFocusable(false);
        lsvC2.setFocusable(false);
        // Each handler resolves its position against the list its own adapter was built from. Grid
        // position 0 is course index 1 when no entries were null.
        grvAdapter.setOnItemClickListener(new HomePagerListAdapter.PagerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentLauncher.openCourseDetail(context, String.valueOf(list3.get(position).getOfferingCourseId()));
            }
        });
        lsvAdapter1.setOnItemClickListener(new HomeListTypeBAdapter.TypeBItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentLauncher.openCourseDetail(context, String.valueOf(list1.get(position).getOfferingCourseId()));
            }
        });
        lsvAdapter2.setOnItemClickListener(new HomeListTypeBAdapter.TypeBItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentLauncher.openCourseDetail(context, String.valueOf(list2.get(position).getOfferingCourseId()));
            }
        });
    }
    /*
     * Template TBL4 - First course featured with image, and
     * then a grid view of the remaining 6 course.
     */

    private void bindFeaturedCourse(final TemplateModuleBean item, SuperViewHolder holder, LinearLayout typeALayout) {
        // The type A section has two parts: a featured header with image, name and platform icon,
        // and a grid for the courses that follow.
        MyTouchRecyclerView typeARecyclerView = holder.getView(R.id.recyclerView_type_a);
        RelativeLayout typeALinearLayout = holder.getView(R.id.typea_layout);
        ImageView typeAImgView = holder.getView(R.id.typea_img);
        TextView typeATextView = holder.getView(R.id.typea_course_tv);
        TextView typeAClassView = holder.getView(R.id.typea_class_tv);
        ImageView picType = holder.getView(R.id.platform_type_img_a);
        // Everything below needs course 0, so it runs only for a non-empty list.
        if (item.getCourseBeanList().size() > 0) {
            String imgurlB;

            // The image URL comes from imgUrl when that is not blank, otherwise from imageUrl. The
            // chosen value goes through toFullUrl before it reaches the image loader.
            if (!CommonUtils.isBlank(item.getCourseBeanList().get(0).getImgUrl())) {
                imgurlB = CommonUtils.toFullUrl(item.getCourseBeanList().get(0).getImgUrl());
            } else {
                imgurlB = CommonUtils.toFullUrl(item.getCourseBeanList().get(0).getImageUrl());
            }
            ImageLoader.loadImageWithPlaceholder(context, imgurlB, typeAImgView, R.mipmap.default_course1);
            WebContentHelper.setPlatformIcon(picType,item.getCourseBeanList().get(0).getPlatform());
            typeATextView.setText(item.getCourseBeanList().get(0).getName());
            typeAClassView.setTextColor(context.getResources().getColor(R.color.white));
            // The whole header opens the detail of course 0.
            typeALinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(0).getOfferingCourseId()));
                }
            });


            // Courses 1 to 6 fill the grid, and the try ends the fill at the first missing index.
            // With four courses the grid gets courses 1, 2 and 3; a seventh course onward is never
            // shown.
            final List<TemplateCourseBean> list1 = new ArrayList<>();
            try {
                if (item.getCourseBeanList().get(1) != null) {
                    list1.add(item.getCourseBeanList().get(1));
                }
                if (item.getCourseBeanList().get(2) != null) {
                    list1.add(item.getCourseBeanList().get(2));
                }
                if (item.getCourseBeanList().get(3) != null) {
                    list1.add(item.getCourseBeanList().get(3));
                }
                if (item.getCourseBeanList().get(4) != null) {
                    list1.add(item.getCourseBeanList().get(4));
                }
                if (item.getCourseBeanList().get(5) != null) {
                    list1.add(item.getCourseBeanList().get(5));
                }
                if (item.getCourseBeanList().get(6) != null) {
                    list1.add(item.getCourseBeanList().get(6));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The section is made visible only in this non-empty branch.
            typeALayout.setVisibility(View.VISIBLE);
            typeARecyclerView.setLayoutManager(new GridLayoutManagerPlus(context, 2, LinearLayoutManager.VERTICAL, false));
            HomePagerListAdapter adapter = new HomePagerListAdapter(list1, context);
            typeARecyclerView.setAdapter(adapter);
            typeARecyclerView.setFocusable(false);
            adapter.setOnItemClickListener(new HomePagerListAdapter.PagerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Resolves against list1, so grid position p is course p + 1 when no entries
                    // were null.
                    IntentLauncher.openCourseDetail(context, String.valueOf(list1.get(position).getOfferingCourseId()));
                }
            });
        }
    }

    /*
     * Template TBL6 - Grid view for the first two images and then a list view for another two images
     */

    private void bindTypeBLists(final TemplateModuleBean item, SuperViewHolder holder, LinearLayout typeBLayout) {
        // The type B section has a two-column grid over courses 0 and 1 and a single-column list
        // over courses 2 and 3.
        MyTouchRecyclerView typeB_list_rcy_ = holder.getView(R.id.recyclerView_type_b_list);
        MyTouchRecyclerView typeB_grid_rcy = holder.getView(R.id.recyclerView_type_b_grid);
        typeBLayout.setVisibility(View.VISIBLE);

        final List<TemplateCourseBean> list1 = new ArrayList<>();
        // Two separate try blocks mean the second fill is attempted even when the first one
        // stopped short. With two courses, list1 gets both and list2 is empty. With three, list2
        // gets course 2 and stops at index 3. With one, list1 gets course 0 and the second block
        // fails on its first get.
        try {
            if (item.getCourseBeanList().get(0) != null) {
                list1.add(item.getCourseBeanList().get(0));
            }
            if (item.getCourseBeanList().get(1) != null) {
                list1.add(item.getCourseBeanList().get(1));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final List<TemplateCourseBean> list2 = new ArrayList<>();
        try {
            if (item.getCourseBeanList().get(2) != null) {
                list2.add(item.getCourseBeanList().get(2));
            }
            if (item.getCourseBeanList().get(3) != null) {
                list2.add(item.getCourseBeanList().get(3));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Courses past index 3 are not shown by this template.
        HomePagerListAdapter gridAdapter = new HomePagerListAdapter(list1, context);
        HomeListTypeBAdapter listAdapter = new HomeListTypeBAdapter(list2, context);
        typeB_grid_rcy.setLayoutManager(new GridLayoutManagerPlus(context, 2, LinearLayoutManager.VERTICAL, false));
        typeB_list_rcy_.setLayoutManager(new LinearLayoutManager(context));
        typeB_grid_rcy.setAdapter(gridAdapter);
        typeB_grid_rcy.setFocusable(false);
        typeB_list_rcy_.setAdapter(listAdapter);
        typeB_list_rcy_.setFocusable(false);
        gridAdapter.setOnItemClickListener(new HomePagerListAdapter.PagerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Resolves through list1, so grid position p is course p when no entries were
                // null.
                IntentLauncher.openCourseDetail(context, String.valueOf(list1.get(position).getOfferingCourseId()));
            }
        });
        listAdapter.setOnItemClickListener(new HomeListTypeBAdapter.TypeBItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Resolves through list2, so list position q is course q + 2 when no entries were
                // null.
                IntentLauncher.openCourseDetail(context, String.valueOf(list2.get(position).getOfferingCourseId()));
            }
        });
    }
    /*
     * Template TBL7 - Three course featured with image, and then a grid view of the remaining 4 course.
     */

    private void bindThreeCourseCards(final TemplateModuleBean item, SuperViewHolder holder, LinearLayout typeFLayout) {
        // The three fixed cards read indices 0, 1 and 2 directly, outside any try; this size check
        // is what makes those reads valid. With two or fewer courses the whole section is hidden
        // instead.
        if (item.getCourseBeanList().size() > 2) {
            typeFLayout.setVisibility(View.VISIBLE);

            // Get Views
            RelativeLayout item_1 = holder.getView(R.id.relayout_item_1_f);
            // The first card is a RelativeLayout and the other two are LinearLayouts. In each case
            // the whole card is the click target.
            LinearLayout item_2 = holder.getView(R.id.lilayout_item_2_f);
            LinearLayout item_3 = holder.getView(R.id.lilayout_item_3_f);

            // 标题列表
            TextView tv_title_1 = holder.getView(R.id.list_tb_text1_f);
            TextView tv_title_2 = holder.getView(R.id.list_tb_text2_f);
            TextView tv_title_3 = holder.getView(R.id.list_tb_text3_f);
            // 图片列表
            ImageView iv_1 = holder.getView(R.id.list_img_1_f);
            ImageView iv_2 = holder.getView(R.id.list_img_2_f);
            ImageView iv_3 = holder.getView(R.id.list_img_3_f);

            // 点赞列表
            TextView tv_likes_1 = holder.getView(R.id.item_likes_tv1_f);
            TextView tv_likes_2 = holder.getView(R.id.item_likes_tv2_f);
            TextView tv_likes_3 = holder.getView(R.id.item_likes_tv3_f);

            TextView tv_learners_1 = holder.getView(R.id.item_learns_tv1_f);
            TextView tv_learners_2 = holder.getView(R.id.item_learns_tv2_f);
            TextView tv_learners_3 = holder.getView(R.id.item_learns_tv3_f);

            // Assign values
            tv_title_1.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(0).getName()));
            // Null names show as empty. Like and learner counts are shown through String.valueOf.
            tv_title_2.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(1).getName()));
            tv_title_3.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(2).getName()));

            tv_likes_1.setText(String.valueOf(item.getCourseBeanList().get(0).getLikes()));
            tv_likes_2.setText(String.valueOf(item.getCourseBeanList().get(1).getLikes()));
            tv_likes_3.setText(String.valueOf(item.getCourseBeanList().get(2).getLikes()));

            tv_learners_1.setText(String.valueOf(item.getCourseBeanList().get(0).getLearners()));
            tv_learners_2.setText(String.valueOf(item.getCourseBeanList().get(1).getLearners()));
            tv_learners_3.setText(String.valueOf(item.getCourseBeanList().get(2).getLearners()));

            String imgurlB1, imgurlB2, imgurlB3;


            // Same image rule as the featured template, applied to each of the three cards: imgUrl
            // when not blank, otherwise imageUrl.
            if (!CommonUtils.isBlank(item.getCourseBeanList().get(0).getImgUrl())) {
                imgurlB1 = CommonUtils.toFullUrl(item.getCourseBeanList().get(0).getImgUrl());
            } else {
                imgurlB1 = CommonUtils.toFullUrl(item.getCourseBeanList().get(0).getImageUrl());
            }

            if (!CommonUtils.isBlank(item.getCourseBeanList().get(1).getImgUrl())) {
                imgurlB2 = CommonUtils.toFullUrl(item.getCourseBeanList().get(1).getImgUrl());
            } else {
                imgurlB2 = CommonUtils.toFullUrl(item.getCourseBeanList().get(1).getImageUrl());
            }

            if (!CommonUtils.isBlank(item.getCourseBeanList().get(2).getImgUrl())) {
                imgurlB3 = CommonUtils.toFullUrl(item.getCourseBeanList().get(2).getImgUrl());
            } else {
                imgurlB3 = CommonUtils.toFullUrl(item.getCourseBeanList().get(2).getImageUrl());
            }

            ImageLoader.loadImageWithPlaceholder(context, imgurlB1, iv_1, R.mipmap.default_course2);
            ImageLoader.loadImageWithPlaceholder(context, imgurlB2, iv_2, R.mipmap.default_course1);
            ImageLoader.loadImageWithPlaceholder(context, imgurlB3, iv_3, R.mipmap.default_course1);

            // Each card opens its own course at a fixed index, read from the module list at click
            // time.
            item_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(0).getOfferingCourseId()));
                }
            });
            item_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(1).getOfferingCourseId()));
                }
            });
            item_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(2).getOfferingCourseId()));
                }
            });

            MyTouchRecyclerView typeF_grid_rcy = holder.getView(R.id.recyclerView_type_f_grid);


            // Courses 3 to 6 fill the grid under the cards, stopping at the first missing index.
            // With five courses the grid shows courses 3 and 4.
            final List<TemplateCourseBean> list2 = new ArrayList<>();
            try {
                if (item.getCourseBeanList().get(3) != null) {
                    list2.add(item.getCourseBeanList().get(3));
                }
                if (item.getCourseBeanList().get(4) != null) {
                    list2.add(item.getCourseBeanList().get(4));
                }
                if (item.getCourseBeanList().get(5) != null) {
                    list2.add(item.getCourseBeanList().get(5));
                }
                if (item.getCourseBeanList().get(6) != null) {
                    list2.add(item.getCourseBeanList().get(6));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            typeF_grid_rcy.setLayoutManager(new GridLayoutManagerPlus(context, 2, LinearLayoutManager.VERTICAL, false));
            HomePagerListAdapter adapter2 = new HomePagerListAdapter(list2, context);
            typeF_grid_rcy.setAdapter(adapter2);
            typeF_grid_rcy.setFocusable(false);
            adapter2.setOnItemClickListener(new HomePagerListAdapter.PagerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Grid position p is course p + 3 when no entries were null.
                    IntentLauncher.openCourseDetail(context, String.valueOf(list2.get(position).getOfferingCourseId()));
                }
            });

        } else {
            // Hidden so that a recycled row which last showed this template does not keep stale
            // cards.
            typeFLayout.setVisibility(View.GONE);
        }
    }
    /*
     * Template TBL5 - Eight course tiles; slots without a course show the no-data view.
     */

    private void bindCourseCards(final TemplateModuleBean item, SuperViewHolder holder, LinearLayout learningLayout) {
        // An empty course list hides the whole section. From one course up, every slot is bound,
        // and slots with no course are swapped for the no-data view further down.
        if (item.getCourseBeanList().size() > 0) {
            // Make view visible
            learningLayout.setVisibility(View.VISIBLE);

            // Get Views
            RelativeLayout item_1 = holder.getView(R.id.relayout_item_1);
            LinearLayout item_2 = holder.getView(R.id.lilayout_item_2);
            LinearLayout item_3 = holder.getView(R.id.lilayout_item_3);
            LinearLayout item_4 = holder.getView(R.id.lilayout_item_4);
            LinearLayout item_5 = holder.getView(R.id.lilayout_item_5);
            RelativeLayout item_6 = holder.getView(R.id.relayout_item_6);
            LinearLayout item_7 = holder.getView(R.id.lilayout_item_7);
            LinearLayout item_8 = holder.getView(R.id.lilayout_item_8);
            // Puts back the original children of any slot that an earlier bind of this recycled
            // row replaced with the no-data view. Without this, the slot's course views would stay
            // out of the hierarchy, even for a module that fills that slot.
            for (ViewGroup slot : new ViewGroup[]{item_1, item_2, item_3, item_4, item_5, item_6, item_7, item_8}) {
                restoreSlot(slot);
            }
            final ImageView iv_1 = holder.getView(R.id.list_img_1);
            // The right-hand column whose measured height sets the height of slots 1 and 6 further
            // down.
            LinearLayout rightCol = holder.getView(R.id.lilayout_item_2_f_right_layout);

            // 图片列表
            final RatioImageView iv_2 = holder.getView(R.id.list_img_2);
            final RatioImageView iv_3 = holder.getView(R.id.list_img_3);
            final RatioImageView iv_4 = holder.getView(R.id.list_img_4);
            final RatioImageView iv_5 = holder.getView(R.id.list_img_5);
            final RatioImageView iv_7 = holder.getView(R.id.list_img_7);
            final RatioImageView iv_8 = holder.getView(R.id.list_img_8);
            final ImageView iv_6 = holder.getView(R.id.list_img_6);
            // 点赞列表
            TextView tv_likes_1 = holder.getView(R.id.item_likes_tv1);
            TextView tv_likes_2 = holder.getView(R.id.item_likes_tv2);
            TextView tv_likes_3 = holder.getView(R.id.item_likes_tv3);
            TextView tv_likes_4 = holder.getView(R.id.item_likes_tv4);
            TextView tv_likes_5 = holder.getView(R.id.item_likes_tv5);
            TextView tv_likes_6 = holder.getView(R.id.item_likes_tv6);
            TextView tv_likes_7 = holder.getView(R.id.item_likes_tv7);
            TextView tv_likes_8 = holder.getView(R.id.item_likes_tv8);

            TextView tv_learners_1 = holder.getView(R.id.item_learns_tv1);
            TextView tv_learners_2 = holder.getView(R.id.item_learns_tv2);
            TextView tv_learners_3 = holder.getView(R.id.item_learns_tv3);
            TextView tv_learners_4 = holder.getView(R.id.item_learns_tv4);
            TextView tv_learners_5 = holder.getView(R.id.item_learns_tv5);
            TextView tv_learners_6 = holder.getView(R.id.item_learns_tv6);
            TextView tv_learners_7 = holder.getView(R.id.item_learns_tv7);
            TextView tv_learners_8 = holder.getView(R.id.item_learns_tv8);

            // 标题列表
            TextView tv_title_1 = holder.getView(R.id.list_tb_text1);
            TextView tv_title_2 = holder.getView(R.id.list_tb_text2);
            TextView tv_title_3 = holder.getView(R.id.list_tb_text3);
            TextView tv_title_4 = holder.getView(R.id.list_tb_text4);
            TextView tv_title_6 = holder.getView(R.id.list_tb_text6);
            TextView tv_title_5 = holder.getView(R.id.list_tb_text5);
            TextView tv_title_7 = holder.getView(R.id.list_tb_text7);
            TextView tv_title_8 = holder.getView(R.id.list_tb_text8);
            // 平台层次
            ImageView pc1 = holder.getView(R.id.platform_type_img_1);
            ImageView pc2 = holder.getView(R.id.platform_type_img_2);
            ImageView pc3 = holder.getView(R.id.platform_type_img_3);
            ImageView pc4 = holder.getView(R.id.platform_type_img_4);
            ImageView pc5 = holder.getView(R.id.platform_type_img_5);
            ImageView pc6 = holder.getView(R.id.platform_type_img_6);
            ImageView pc7 = holder.getView(R.id.platform_type_img_7);
            ImageView pc8 = holder.getView(R.id.platform_type_img_8);


            // Assign values
            try {
                // Course indices map to slots out of order: 0, 1 and 2 go to slots 1 to 3; 3 and 4
                // go to slots 7 and 8; 5 and 6 go to slots 4 and 5; 7 goes to slot 6. The try
                // stops at the first missing index. With five courses, titles reach slot 8, and
                // slots 4, 5 and 6 are then replaced by the no-data view.
                tv_title_1.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(0).getName()));
                tv_title_2.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(1).getName()));
                tv_title_3.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(2).getName()));
                tv_title_7.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(3).getName()));
                tv_title_8.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(4).getName()));
                tv_title_4.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(5).getName()));
                tv_title_5.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(6).getName()));
                tv_title_6.setText(CommonUtils.nullToEmpty(item.getCourseBeanList().get(7).getName()));

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // 点赞数
            try {
                // Same index-to-slot order and the same stop-at-first-missing rule as the titles.
                // Each group has its own try, so a group that stops does not skip the next.
                tv_likes_1.setText(String.valueOf(item.getCourseBeanList().get(0).getLikes()));
                tv_likes_2.setText(String.valueOf(item.getCourseBeanList().get(1).getLikes()));
                tv_likes_3.setText(String.valueOf(item.getCourseBeanList().get(2).getLikes()));
                tv_likes_7.setText(String.valueOf(item.getCourseBeanList().get(3).getLikes()));
                tv_likes_8.setText(String.valueOf(item.getCourseBeanList().get(4).getLikes()));
                tv_likes_4.setText(String.valueOf(item.getCourseBeanList().get(5).getLikes()));
                tv_likes_5.setText(String.valueOf(item.getCourseBeanList().get(6).getLikes()));
                tv_likes_6.setText(String.valueOf(item.getCourseBeanList().get(7).getLikes()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                tv_learners_1.setText(String.valueOf(item.getCourseBeanList().get(0).getLearners()));
                tv_learners_2.setText(String.valueOf(item.getCourseBeanList().get(1).getLearners()));
                tv_learners_3.setText(String.valueOf(item.getCourseBeanList().get(2).getLearners()));
                tv_learners_7.setText(String.valueOf(item.getCourseBeanList().get(3).getLearners()));
                tv_learners_8.setText(String.valueOf(item.getCourseBeanList().get(4).getLearners()));
                tv_learners_4.setText(String.valueOf(item.getCourseBeanList().get(5).getLearners()));
                tv_learners_5.setText(String.valueOf(item.getCourseBeanList().get(6).getLearners()));
                tv_learners_6.setText(String.valueOf(item.getCourseBeanList().get(7).getLearners()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            String imgurlB1;

            // Only course 0 uses the imgUrl-then-imageUrl rule. Courses 1 to 6 load imageUrl and
            // course 7 loads imgUrl, each with no fallback.
            try {
                if (!CommonUtils.isBlank(item.getCourseBeanList().get(0).getImgUrl())) {
                    imgurlB1 = CommonUtils.toFullUrl(item.getCourseBeanList().get(0).getImgUrl());
                } else {
                    imgurlB1 = CommonUtils.toFullUrl(item.getCourseBeanList().get(0).getImageUrl());
                }

                // Slots 1 and 6, whose heights are adjusted below, get default_course2 as the
                // resource argument; the other slots get default_course1.
                ImageLoader.loadImageWithPlaceholder(context, imgurlB1, iv_1, R.mipmap.default_course2);
                String imgurlB2_1 = CommonUtils.toFullUrl(item.getCourseBeanList().get(1).getImageUrl());
                ImageLoader.loadImageWithPlaceholder(context, imgurlB2_1, iv_2, R.mipmap.default_course1);
                String imgurlB3_1 = CommonUtils.toFullUrl(item.getCourseBeanList().get(2).getImageUrl());
                ImageLoader.loadImageWithPlaceholder(context, imgurlB3_1, iv_3, R.mipmap.default_course1);
                String imgurlB4 = CommonUtils.toFullUrl(item.getCourseBeanList().get(3).getImageUrl());
                ImageLoader.loadImageWithPlaceholder(context, imgurlB4, iv_7, R.mipmap.default_course1);
                String imgurlB5 = CommonUtils.toFullUrl(item.getCourseBeanList().get(4).getImageUrl());
                ImageLoader.loadImageWithPlaceholder(context, imgurlB5, iv_8, R.mipmap.default_course1);
                String imgurlB6 = CommonUtils.toFullUrl(item.getCourseBeanList().get(5).getImageUrl());
                ImageLoader.loadImageWithPlaceholder(context, imgurlB6, iv_4, R.mipmap.default_course1);
                String imgurlB7 = CommonUtils.toFullUrl(item.getCourseBeanList().get(6).getImageUrl());
                ImageLoader.loadImageWithPlaceholder(context, imgurlB7, iv_5, R.mipmap.default_course1);
                String imgurlB8 = CommonUtils.toFullUrl(item.getCourseBeanList().get(7).getImgUrl());
                ImageLoader.loadImageWithPlaceholder(context, imgurlB8, iv_6, R.mipmap.default_course2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // 平台层次
            try {
            // Platform icons follow the same index-to-slot order.
            WebContentHelper.setPlatformIcon(pc1,item.getCourseBeanList().get(0).getPlatform());
            WebContentHelper.setPlatformIcon(pc2,item.getCourseBeanList().get(1).getPlatform());
            WebContentHelper.setPlatformIcon(pc3,item.getCourseBeanList().get(2).getPlatform());
            WebContentHelper.setPlatformIcon(pc7,item.getCourseBeanList().get(3).getPlatform());
            WebContentHelper.setPlatformIcon(pc8,item.getCourseBeanList().get(4).getPlatform());
            WebContentHelper.setPlatformIcon(pc4,item.getCourseBeanList().get(5).getPlatform());
            WebContentHelper.setPlatformIcon(pc5,item.getCourseBeanList().get(6).getPlatform());
            WebContentHelper.setPlatformIcon(pc6,item.getCourseBeanList().get(7).getPlatform());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A slot with no course still gets a listener. Its click fails the list lookup, the
            // catch only logs it, and nothing opens.
            item_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(0).getOfferingCourseId()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            item_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(1).getOfferingCourseId()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            item_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(2).getOfferingCourseId()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Slot 4 opens course 5, the same index its title was read from.
            item_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(5).getOfferingCourseId()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            item_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(6).getOfferingCourseId()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Slot 7 opens course 3, and slot 8 below opens course 4.
            item_7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(3).getOfferingCourseId()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            item_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(4).getOfferingCourseId()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Slot 6 opens course 7, the last index this template shows.
            item_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IntentLauncher.openCourseDetail(context, String.valueOf(item.getCourseBeanList().get(7).getOfferingCourseId()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Replace the slots that have no course with the no-data view
            for (int i = 7; i >= item.getCourseBeanList().size(); i--) {
                // The loop runs from index 7 down to the course count, and this switch maps each
                // missing index back to its slot. With five courses it visits 7, 6 and 5 and
                // replaces slots 6, 5 and 4. With eight or more courses it does not run; the list
                // is never empty here because of the check at the top.
                switch (i) {
                    case 0:
                        showNoDataView(item_1);
                        break;
                    case 1:
                        showNoDataView((item_2));
                        break;
                    case 2:
                        showNoDataView((item_3));
                        break;
                    case 3:
                        showNoDataView((item_7));
                        break;
                    case 4:
                        showNoDataView((item_8));
                        break;
                    case 5:
                        showNoDataView((item_4));
                        break;
                    case 6:
                        showNoDataView((item_5));
                        break;
                    case 7:
                        showNoDataView((item_6));
                        break;
                }
            }

            // Do right layout height adjust
            final LinearLayout rightContainer = rightCol;
            // Slots 1 and 6 are sized to the right column's height. itemHeight is one field for
            // the whole adapter, so the first measurement is reused for every later row of this
            // template.
            ViewTreeObserver vto = rightContainer.getViewTreeObserver();

            // Until a height is cached, the sizing waits for the next layout pass, when the column
            // has a measured height. A measurement of 0 leaves the cache at 0, so the next bind
            // registers the listener again.
            if (itemHeight == 0) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so it runs once per
                        // registration rather than on every later layout pass.
                        rightContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int height = rightContainer.getHeight();
                        itemHeight = height;
                        item_6.getLayoutParams().height = height;
                        item_1.getLayoutParams().height = height;
                        iv_1.getLayoutParams().height = height;
                        iv_6.getLayoutParams().height = height;
                        item_1.invalidate();
                        item_6.invalidate();
                        // Rebinds every row after the heights change. On that pass itemHeight is
                        // nonzero, so the sizes are applied directly in the else branch.
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Cached path: the same four heights are set during the bind itself, with no
                // layout listener.
                item_6.getLayoutParams().height = itemHeight;
                item_1.getLayoutParams().height = itemHeight;
                iv_1.getLayoutParams().height = itemHeight;
                iv_6.getLayoutParams().height = itemHeight;
                item_1.invalidate();
                item_6.invalidate();
            }

        } else {
            // Hidden for an empty course list, so no earlier module's cards show through.
            learningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds up to four teachers into the shared RecyclerView as a vertical list. The no-data view
     * is shown only when the module has no teachers at all.
     */
    private void bindTeacherList(final TemplateModuleBean item, SuperViewHolder holder, MyTouchRecyclerView lsvArticles, LinearLayout noDataLayout) {
        lsvArticles.setVisibility(View.VISIBLE);
        lsvArticles.setLayoutManager(new LinearLayoutManager(context));

        moduleId = String.valueOf(item.getId());

        // Limit to 4 teachers
        List<TemplateTeacherBean> list = new ArrayList<>();
        // With six teachers the first four are copied; with four or fewer, the module's list is
        // passed as is.
        if (item.getTeacherBeanList().size() > 4) {
            for (int i = 0; i < 4; i++) {
                list.add(item.getTeacherBeanList().get(i));
            }
        } else {
            list = item.getTeacherBeanList();
        }
        HomeListTeacherAdapter adapter = new HomeListTeacherAdapter(context);
        adapter.setDataList(list);

        lsvArticles.setAdapter(adapter);
        lsvArticles.setFocusable(false);
        // Checks the module's full list, so the no-data view appears only for zero teachers and
        // never because of the cap.
        if (item.getTeacherBeanList().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        // Item click
        adapter.setOnItemClickListener(new HomePagerListAdapter.PagerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 to 3 of the capped list are the same indices in the full list, so
                // the lookup finds the clicked teacher. A null entry is ignored.
                final TemplateTeacherBean m = item.getTeacherBeanList().get(position);
                if (m != null) {
                    IntentLauncher.noOp(context, String.valueOf(m.getId()));
                }
            }
        });
    }

    /**
     * Mirrors bindTeacherList for articles: a vertical list of at most four, the no-data view only
     * for an empty source, and clicks resolved by position against the module's full list.
     */
    private void bindArticleList(final TemplateModuleBean item, SuperViewHolder holder, MyTouchRecyclerView lsvArticles, LinearLayout noDataLayout) {
        lsvArticles.setVisibility(View.VISIBLE);
        lsvArticles.setLayoutManager(new LinearLayoutManager(context));

        // Limit to 4 articles
        List<TemplateArticleBean.ContentBean> list = new ArrayList<>();
        // With seven articles, indices 0 to 3 are copied; four or fewer are passed through without
        // copying.
        if (item.getArticleBeanList().size() > 4) {
            for (int i = 0; i < 4; i++) {
                list.add(item.getArticleBeanList().get(i));
            }
        } else {
            list = item.getArticleBeanList();
        }
        HomeListArticleAdapter lecturesAdapter = new HomeListArticleAdapter(context);
        lecturesAdapter.setDataList(list);

        lsvArticles.setAdapter(lecturesAdapter);
        lsvArticles.setFocusable(false);
        if (item.getArticleBeanList().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        // Item click
        lecturesAdapter.setOnItemClickListener(new HomePagerListAdapter.PagerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final TemplateArticleBean.ContentBean m = item.getArticleBeanList().get(position);
                // The article id is passed as getId returns it, without the String.valueOf
                // conversion used for teacher and course ids.
                IntentLauncher.openArticleDetail(context, m.getId());
            }
        });
    }

    /**
     * Handles the more button. The parameter named activity shadows the field of the same name and
     * receives the adapter's context.
     */
    private void openModuleTarget(Context activity, String target) {
        // Unknown or empty types match no case, so the click does nothing.
        switch (CommonUtils.nullToEmpty(target)) {
            case "COURSE":
                // Switching tabs needs the MainActivity instance. Under any other context, the
                // more button of a course module does nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).showCourseTab();
                }
                break;
            case "TEACHER":
                // Teacher and article modules open their full-list screens.
                IntentLauncher.startActivity(activity, LectureAllListActivity.class);
                break;
            case "ARTICLE":
                IntentLauncher.startActivity(activity, ArticleAllListActivity.class);
                break;
        }
    }

    /**
     * Replaces the target's children with the no-data view.
     */
    private View showNoDataView(ViewGroup target) {
        // Inflating with the content root as parent, but with attachToRoot false, gives the view
        // layout params for that parent without adding it there. It is added to the slot below.
        View noData = LayoutInflater.from(context).inflate(R.layout.home_nodata, (ViewGroup) activity.findViewById(android.R.id.content), false);

        // The slot's own children are kept aside and replaced by the no-data view. The return
        // value is the inflated view.
        if (target.getTag(R.id.home_no_data) == null) {
            // Children are saved only when no list is stored yet. Calling this twice on one slot
            // therefore keeps the original course views, instead of saving the no-data view in
            // their place.
            List<View> children = new ArrayList<>();
            for (int i = 0; i < target.getChildCount(); i++) {
                children.add(target.getChildAt(i));
            }
            // The tag key reuses the home_no_data id, and restoreSlot reads the same key.
            target.setTag(R.id.home_no_data, children);
        }
        // The tag still references the removed child views, which is what lets restoreSlot re-add
        // the same instances.
        target.removeAllViews();
        target.addView(noData);
        return noData;
    }

    /**
     * Reverses showNoDataView. If the slot holds a saved child list, its no-data view is removed,
     * the original children are re-added in saved order, and the tag is cleared so the next
     * showNoDataView saves afresh. A slot that was never replaced is left untouched.
     */
    private void restoreSlot(ViewGroup target) {
        Object saved = target.getTag(R.id.home_no_data);
        // The instanceof check also covers the null tag of a slot that was never replaced.
        if (saved instanceof List) {
            target.removeAllViews();
            for (Object child : (List<?>) saved) {
                target.addView((View) child);
            }
            target.setTag(R.id.home_no_data, null);
        }
    }
}
