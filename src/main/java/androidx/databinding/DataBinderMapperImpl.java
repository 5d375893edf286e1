package androidx.databinding;

/**
 * The app's mapper, looked up by DataBindingUtil: joins the four module mappers (each adds the
 * mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ss.union.interactstory.InteractStoryDataBinderMapper());
    addMapper(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
    addMapper(new com.ss.union.debug.DebugDataBinderMapper());
    addMapper(new com.ss.union.login.LayoutBinderMapper());
  }
}
