{"code":0,"data":{"ip":"127.0.0.1","country":"中国","region":"浙江","city":"杭州"}}
