#!/usr/bin/env python3
"""Writes src/main/assets/database/app_database_db_13.db, the database AppDatabase.init copies on a
fresh install: the schema of version 13 with the default book, accounts and categories.

The tables are taken from Room's own CREATE statements (AppDatabase_Impl, written by kapt during
`mvn compile`), less what migrations 13->17 add, so that Room finds its version-17 schema after
migrating. Run from the project's root after a compile: python3 tools/make_asset_db.py
"""
import os, re, sqlite3

impl = open('target/generated-sources/kapt/compile/com/calranex/mqjz/database/AppDatabase_Impl.java').read()
create = impl[impl.index('createAllTables'):impl.index('dropAllTables')]
statements = [s.encode().decode('unicode_escape') for s in re.findall(r'"(CREATE (?:TABLE|INDEX) .*?)"\);', create)]
# Added by MIGRATION_13_14 .. MIGRATION_16_17.
added = ['`startDay` INTEGER, ', '`coupon` REAL, ', '`isRefund` INTEGER, ', '`refundAmount` REAL, ']
statements = [s for s in statements if 'CountdownEntity' not in s and 'room_master_table' not in s]
for column in added:
    statements = [s.replace(column, '') for s in statements]

out = 'src/main/assets/database/app_database_db_13.db'
os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
for s in statements:
    db.execute(s)

# The default book: SpManager.bookId starts as "日常账本".
db.execute("INSERT INTO BookEntity VALUES ('日常账本', '日常账本', '日常账本', '', 0, 0, 0, '', '', 0, 0, 0, 0, 0)")
# The accounts: "" is "no account" (excluded, as MIGRATION_7_8 marks it); the auto-bill analysers
# look up "微信钱包" and "支付宝" by id.
for sort, (id, name) in enumerate([('', '无账户'), ('现金', '现金'), ('微信钱包', '微信钱包'), ('支付宝', '支付宝')]):
    db.execute("INSERT INTO AccountEntity VALUES (?, ?, ?, 0, '', ?, 0, ?, ?, '', 0, 0, 0, 0, 0)",
               (id, name, id, 1 if id == '' else 0, sort, 0 if id == '' else 1))
# The default categories of CategoryAddData, in the rows' form that MIGRATION_6_7 and MIGRATION_10_11
# insert (id = name = resourceName, sort from 1, so 水果 7, 人情支出 14, 手续费 31, 奖金 5).
expense = ('餐饮美食 服饰装扮 日用百货 交通出行 饮品 零食点心 水果 买菜 数码电器 运动户外 美容美发 酒店旅游 文化休闲 '
           '人情支出 聚会 娱乐 游戏 医疗健康 教育培训 宠物 充值缴费 母婴亲子 爱车养车 生活服务 公益捐赠 住房物业 家居家装 '
           '商业服务 投资理财 保险 手续费 其它').split()
income = '工资 零花钱 红包 退款 奖金 其它收入'.split()
for bill_type, names in ((0, expense), (1, income)):
    for sort, name in enumerate(names, 1):
        db.execute("INSERT INTO CategoryEntity VALUES (?, ?, ?, ?, ?, 'app', 1, '', ?, 0, 1, '', 0, 0, 0, 0, 0)",
                   (name, bill_type, name, name, name, sort))
db.execute('PRAGMA user_version = 13')
db.commit()
db.execute('VACUUM')
db.close()
print('wrote', out)
