/*
 * URL paths for the server API, each added to HOST to make a request address, as AuthInterceptor
 * does with GET_AUTH. The fields are public static and not final, so any code can reassign them at
 * runtime. Some paths serve two names: project_detail and get_detail, add_follow and get_follow,
 * and get_user_config and update_user_config each hold the same string. Changing one constant in
 * such a pair leaves the other unchanged.
 */
package com.jallenor.fyq.network;

public class HttpConstants {

    public static String HOST = "https://api.example/";
    /**
     * Requested with GET by AuthInterceptor after an HTTP 401, with appid and appsecret
     * parameters; a statusCode of 1001 in the reply means new tokens were issued.
     */
    public static String GET_AUTH = "/api/apps/getauthorizations";
    public static String GET_VERSION = "/api/apps/getversionconfig";

    public static String get_esregionbyrecommend = "/api/system/getesregionbyrecommend_check";               //查询有效城市的站点列表
    public static String get_banner = "/api/system/getbanner";                                              //查询首页轮播图
    public static String get_recommend_list = "/api/project/getindexgoodlist";                              //查询精品推荐
    public static String get_re_find_list = "/api/project/getindexrefinedlist";                             //查询严选楼盘
    public static String get_project_list = "/api/project/postprojectlist";                                  //查询楼盘列表
    /**
     * Same path as get_detail.
     */
    public static String project_detail = "/api/project/getproject";                                        //查询单个楼盘详情
    public static String get_attribute = "/api/system/getattributelist";                                    //获取属性列表
    public static String get_sales_list = "/api/user/getindexrecommendlist";                                //根据销售Id、楼盘Id、经纪Id返回推荐楼盘列表
    /**
     * Same path as project_detail, so both names reach one endpoint.
     */
    public static String get_detail = "/api/project/getproject";                                            //查询楼盘详情
    public static String add_customer = "/api/customer/addcustomer";                                        //提交报备
    public static String get_sms_code = "/api/user/getverificationcode";                                    //获取验证码
    public static String login = "/api/user/login";                                                         //登录
    public static String forget_pwd = "/api/user/updateforgetpassword";                                     //忘记密码
    public static String update_avatar = "/api/user/updateheadimg";                                         //更换用户头像
    public static String update_nick = "/api/user/updatenickname";                                          //更换用户昵称
    public static String update_gender = "/api/user/updategender";                                          //更换用户性别
    public static String update_pwd = "/api/user/updatepassword";                                           //修改密码
    /**
     * Takes image data encoded as Base64 text, going by the path name.
     */
    public static String upload_img = "/api/system/postimgbybase64";                                        //上传图片
    public static String add_customer_im = "/api/customer/addcustomer_im";                                  //提交客户运营表(不报备)
    public static String add_remind = "/api/project/project-remind";                                        //提交楼盘提醒
    public static String add_search_log = "/api/user/addusersearchlog";                                     //添加用户搜索记录
    public static String add_search_log_list = "/api/user/addusersearchloglist";                            //批量添加用户搜索记录
    public static String add_browse_log = "/api/user/adduserfootprint";                                     //添加用户浏览记录
    public static String add_browse_log_list = "/api/user/adduserfootprintlist";                            //批量添加用户浏览记录
    /**
     * Same path as get_follow; the two calls reach one endpoint.
     */
    public static String add_follow = "/api/project/project-follow";                                        //关注楼盘
    public static String cancel_follow = "/api/project/cancel-project-follow";                              //取消关注楼盘
    /**
     * Shares its path with add_follow.
     */
    public static String get_follow = "/api/project/project-follow";                                        //判断楼盘是否关注
    /**
     * Pairs with add_remind, though the cancel path has its own name rather than reusing the add
     * path as the follow pair does.
     */
    public static String cancel_remind = "/api/project/cancel-project-remind";                              //取消楼盘提醒
    public static String get_message = "/api/user/project-remind-msg-data";                                 //查询楼提醒消息列表
    public static String get_sub_message = "/api/user/project-remind-msg-page-list";                        //查询楼盘提醒子消息列表(分页)
    public static String get_browse_list = "/api/user/user-foot-print";                                     //用户足迹右边栏
    public static String del_browse_list = "/api/user/deleteuserfootprint";                                 //删除用户足迹
    public static String user_info = "/api/user/user-center";                                               //查询用户信息
    /**
     * Same path as update_user_config.
     */
    public static String get_user_config = "/api/user/user-app-version";                                    //网站服务协议与隐私政策版本查询
    /**
     * Shares its path with get_user_config.
     */
    public static String update_user_config = "/api/user/user-app-version";                                 //网站服务协议与隐私政策更新
    public static String get_home_information = "/api/system/information-index-list";                       //首页资讯获取
    /**
     * This path has "System" with a capital S, while the other system paths use lower case.
     */
    public static String report_content = "/api/System/report-content";                                     //资讯上报


}
