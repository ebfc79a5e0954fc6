// Stand-in for the shipping platform server behind StrategyApis.HOST, because that server can't be
// had here. Node.js 20, no dependencies: `node stubs/backend/server.js [port]` (port 0 = any free
// port, default 8080) listens on 127.0.0.1, prints `listening <port>`, then `sms <phone> <code>`
// for every verification code it issues (the stand-in for the SMS channel). It serves each path of
// StrategyApis under /api/ with the envelope the app's converters read: {code: 200 | other, msg,
// data} or, for pageNum/pageSize lists, {code, msg, rows, total}. Everything the app writes is kept
// in memory for the life of the process; what other parties create is loaded from data.json.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const zlib = require('zlib');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));

// ---- in-memory store: one table per family, ids counted per table ----
const store = {};
const seq = {};
function table(name) { return store[name] || (store[name] = []); }
function insert(name, rec) {
    seq[name] = (seq[name] || 0) + 1;
    rec.id = seq[name];
    rec.owner = lastUser && lastUser.phone; // what the app creates belongs to the user logged in then
    table(name).push(rec);
    return rec;
}
for (const name of ['waybills', 'vessels', 'crew', 'attachments']) {
    store[name] = data[name];
    seq[name] = Math.max(0, ...data[name].map(r => r.id));
}
const users = new Map();      // phone -> user
const smsCodes = new Map();   // phone -> code awaiting login
let lastUser = null;
/** The rows the current user may list: their own and those with no owner (loaded from data.json). */
const mine = name => table(name).filter(r => !r.owner || r.owner === currentUser().phone);

class Refusal extends Error {
    constructor(msg, code) { super(msg); this.code = code || 500; }
}
function refuse(msg, code) { throw new Refusal(msg, code); }

function ok(value) { return value === undefined ? { code: 200, msg: '操作成功' } : { code: 200, msg: '操作成功', data: value }; }
function page(list, q) {
    const num = Math.max(1, parseInt(q.pageNum, 10) || 1);
    const size = Math.max(1, parseInt(q.pageSize, 10) || 10);
    return { code: 200, msg: '查询成功', rows: list.slice((num - 1) * size, num * size), total: list.length };
}

const pad = n => String(n).padStart(2, '0');
function now() {
    const d = new Date();
    return `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())} ${pad(d.getHours())}:${pad(d.getMinutes())}:${pad(d.getSeconds())}`;
}
function find(name, id, what) {
    const rec = table(name).find(r => String(r.id) === String(id));
    return rec || refuse(what + '不存在');
}
const newestFirst = list => list.slice().sort((a, b) => b.id - a.id);
const portName = id => (data.ports.find(p => String(p.portId) === String(id)) || {}).portName;
const dictLabel = (type, value) => ((data.dicts[type] || []).find(d => d.dictValue === String(value)) || {}).dictLabel;
const vesselName = id => (table('vessels').find(v => String(v.id) === String(id)) || {}).vesselName;
/** Body fields without the id (the store assigns ids) and without nulls. */
function fields(body, keys) {
    const out = {};
    for (const k of keys || Object.keys(body)) {
        if (k !== 'id' && body[k] !== undefined && body[k] !== null) out[k] = body[k];
    }
    return out;
}

// ---- session: the app sends no token with its requests, so the user is the one who logged in last ----
const currentUser = () => lastUser || refuse('请先登录', 401);
const userView = u => ({ accesstoken: u.accesstoken, name: u.name, phone: u.phone, authenticationStatus: u.authenticationStatus, userLevel: u.userLevel });

// ---- attachments: multipart upload, ids, and the text stored in PNG images ----
function multipart(buf, contentType) {
    const m = /boundary=(?:"([^"]+)"|([^;\s]+))/i.exec(contentType || '');
    if (!m) return [];
    const boundary = Buffer.from('--' + (m[1] || m[2]));
    const parts = [];
    let at = buf.indexOf(boundary);
    while (at >= 0) {
        const start = at + boundary.length;
        if (buf.slice(start, start + 2).toString() === '--') break;
        const next = buf.indexOf(boundary, start);
        if (next < 0) break;
        const part = buf.slice(start + 2, next - 2);
        const split = part.indexOf('\r\n\r\n');
        const head = part.slice(0, split).toString('utf8');
        const name = /\bname="([^"]*)"/i.exec(head);
        const filename = /\bfilename="([^"]*)"/i.exec(head);
        const type = /content-type:\s*([^\r\n]+)/i.exec(head);
        parts.push({ name: name && name[1], filename: filename && filename[1], type: type && type[1], data: part.slice(split + 4) });
        at = next;
    }
    return parts;
}
/** tEXt and iTXt entries of a PNG; tEXt is read as UTF-8 when it is valid UTF-8, else Latin-1. */
function pngText(buf) {
    const out = {};
    if (buf.length < 8 || buf.readUInt32BE(0) !== 0x89504e47) return out;
    for (let p = 8; p + 12 <= buf.length;) {
        const len = buf.readUInt32BE(p);
        const type = buf.toString('latin1', p + 4, p + 8);
        const d = buf.slice(p + 8, p + 8 + len);
        const z = d.indexOf(0);
        const key = d.toString('latin1', 0, z);
        if (type === 'tEXt') {
            const utf8 = d.slice(z + 1).toString('utf8');
            out[key] = utf8.includes('\ufffd') ? d.toString('latin1', z + 1) : utf8;
        } else if (type === 'iTXt') {
            const lang = d.indexOf(0, z + 3);
            const text = d.slice(d.indexOf(0, lang + 1) + 1);
            out[key] = (d[z + 1] ? zlib.inflateSync(text) : text).toString('utf8');
        } else if (type === 'IEND') {
            break;
        }
        p += 12 + len;
    }
    return out;
}
const attachmentView = a => ({ attachmentId: a.attachmentId, attachmentName: a.attachmentName, url: a.url });

// ---- generic families: add / edit / delete / detail / list on one table ----
function family(name, what, derive) {
    const fill = rec => { if (derive) derive(rec); return rec; };
    return {
        add: (body, extra) => fill(insert(name, Object.assign(fields(body), extra))),
        edit: (body, extra) => fill(Object.assign(find(name, body.id, what), fields(body), extra)),
        del: id => { const rec = find(name, id, what); table(name).splice(table(name).indexOf(rec), 1); },
        detail: id => find(name, id, what),
    };
}
// Vessel and crew status: 1 待认证 (after every add or edit), 2 认证通过, 3 认证未通过 (set by the platform).
const AUDIT_PENDING = 1;
const vessels = family('vessels', '船舶');
const crew = family('crew', '船员', r => { if (r.vesselId) r.vesselName = vesselName(r.vesselId); });
const banks = family('banks', '银行卡');
const demands = family('demands', '找货信息', r => {
    r.departurePort = portName(r.departurePortId);
    r.destinationPort = portName(r.destinationPortId);
    r.vesselName = vesselName(r.vesselId);
    r.vesselTypeName = dictLabel('tms_vessel_type', r.vesselType);
});
const SERVICES = { isOilOrder: '加油', isRepairOrder: '维修', isSewageOrder: '污水处理', isInsuranceOrder: '保险', isCertificateOrder: '办证' };
const appointments = family('appointments', '预约', r => {
    r.vesselName = vesselName(r.vesselId);
    r.serviceItem = Object.keys(SERVICES).filter(k => String(r[k]) === '1').map(k => SERVICES[k]).join('、');
    r.remark = r.description;
});
const LOADING_KEYS = ['waitingTime', 'loadingBeforeTime', 'loadingBeforeInspect', 'loadingAfterTime', 'loadingAfterInspect', 'departureTime', 'expectedArrivalTime', 'loadingWeight'];
const UNLOADING_KEYS = ['actualArrivalTime', 'dischargeBeforeTime', 'dischargeBeforeInspect', 'dischargeAfterTime', 'dischargeAfterInspect', 'dischargeWeight'];
/** Attachment ids as the app sends them: "7,9", or a list of UploadImageBean (ids <= 0 are empty slots). */
const picIds = pics => Array.isArray(pics) ? pics.filter(p => p && p.attachmentId > 0).map(p => p.attachmentId).join(',') : (pics || '');

// ---- routes: "METHOD path" -> (query, body) => envelope ----
const routes = {
    // login and identity
    'GET client/user/get/verification/code': q => {
        const phone = String(q.mobileNo || '');
        if (!/^1\d{10}$/.test(phone)) refuse('请输入正确的手机号');
        const code = String(crypto.randomInt(100000, 1000000));
        smsCodes.set(phone, code);
        console.log(`sms ${phone} ${code}`);
        return ok('验证码已发送');
    },
    'POST ship/user/app/login': q => {
        const phone = String(q.phone || '');
        if (smsCodes.get(phone) !== String(q.validCode || '')) refuse('验证码错误');
        smsCodes.delete(phone);
        // Audit status: 1 needs real-name verification, 0 verified (as LoginActivity and MineFragment read it).
        const user = users.get(phone) || { phone, name: phone, authenticationStatus: 1, userLevel: data.credit.level.userLevel };
        users.set(phone, user);
        user.accesstoken = crypto.randomBytes(16).toString('hex');
        lastUser = user;
        return ok(userView(user));
    },
    'POST ship/user/authentication': (q, b) => {
        const user = currentUser();
        if (!b.name || !b.idCardNo) refuse('请上传身份证正面照片');
        if (!b.validity) refuse('请上传身份证反面照片');
        user.identity = fields(b, ['name', 'idCardNo', 'sex', 'address', 'validity', 'idCardUrl1', 'idCardUrl2']);
        user.name = b.name;
        user.authenticationStatus = 0;
        return ok(userView(user));
    },
    'POST client/user/common/upload': (q, b) => {
        const file = b.parts.find(p => p.filename !== undefined && p.filename !== null);
        if (!file || !file.data.length) refuse('请选择上传文件');
        const field = n => ((b.parts.find(p => p.name === n && !p.filename) || {}).data || '').toString('utf8');
        const a = insert('attachments', {
            attachmentName: file.filename, attachmentType: field('attachmentType'), contentType: file.type, bytes: file.data,
        });
        a.attachmentId = a.id;
        a.url = `${field('root') || 'common'}/${now().slice(0, 10).replace(/-/g, '')}/${a.id}${path.extname(file.filename) || '.png'}`;
        return ok({ attachmentId: a.attachmentId, url: a.url });
    },
    'GET client/user/attachment/list': q => ok(String(q.attachmentId || '').split(',').filter(Boolean)
        .map(id => table('attachments').find(a => String(a.id) === id.trim())).filter(Boolean).map(attachmentView)),
    'POST client/user/ocr': (q, b) => {
        const a = table('attachments').find(x => x.url === b.imageUrl);
        if (!a) refuse('图片不存在，请重新上传');
        const t = pngText(a.bytes);
        const card = fields(t, ['name', 'idNum', 'sex', 'address', 'validDate']);
        if (b.type === 'BACK' ? !card.validDate : !(card.name && card.idNum)) refuse('未识别到身份证信息，请重新拍摄');
        return ok(card);
    },

    // quotation
    'GET ship/inquiry/list': q => {
        let list = data.inquiries.filter(i =>
            (!q.vesselType || i.vesselType === dictLabel('tms_vessel_type', q.vesselType)) &&
            (!q.departurePortId || String(i.departurePortId) === q.departurePortId) &&
            (!q.destinationPortId || String(i.destinationPortId) === q.destinationPortId));
        if (q.orderByColumn) {
            const k = q.orderByColumn, dir = q.isAsc === 'desc' ? -1 : 1;
            list = list.slice().sort((x, y) => (x[k] > y[k] ? 1 : x[k] < y[k] ? -1 : 0) * dir);
        } else {
            list = list.slice().sort((x, y) => y.inquiryTime.localeCompare(x.inquiryTime));
        }
        return page(list, q);
    },
    'GET ship/quote/port/list': () => ok(data.ports),
    'POST ship/quote/reply': (q, b) => {
        const inquiry = data.inquiries.find(i => String(i.id) === String(b.inquiryId)) || refuse('询价单不存在');
        if (!(b.price > 0)) refuse('请输入报价');
        const { inquiryOrderNo, departurePort, destinationPort, cargoName, planVolume, vesselType } = inquiry;
        insert('quotes', { inquiryId: inquiry.id, price: b.price, quantity: b.quantity, status: 1, createTime: now(),
            inquiryOrderNo, departurePort, destinationPort, cargoName, planVolume, vesselType });
        return ok();
    },
    'GET ship/quote/list': q => page(newestFirst(mine('quotes')), q),

    // waybills
    'GET ship/waybill/list': q => page(table('waybills')
        .filter(w => String(w.status) === q.status)
        .sort((x, y) => y.orderTime.localeCompare(x.orderTime)), q),
    'GET ship/waybill/detail': q => ok(find('waybills', q.waybillId, '运单')),
    'GET ship/waybill/inspect/data': q => ok(find('waybills', q.waybillId, '运单')),
    'POST ship/waybill/sign': (q, b) => {
        const w = find('waybills', b.id, '运单');
        if (!table('attachments').some(a => String(a.id) === String(b.signAttId))) refuse('请上传签章合同');
        // isSign: 0 not signed (offers 合同签约), 1 signed (shows 查看签约).
        Object.assign(w, { isSign: 1, signAttId: Number(b.signAttId), contractAttId: String(b.signAttId), signType: '线上签约', signBy: currentUser().name, signTime: now() });
        return ok(w.id);
    },
    'POST ship/waybill/loading/inspect': (q, b) => { Object.assign(find('waybills', b.id, '运单'), fields(b, LOADING_KEYS)); return ok(); },
    'POST ship/waybill/unloading/inspect': (q, b) => { Object.assign(find('waybills', b.id, '运单'), fields(b, UNLOADING_KEYS)); return ok(); },
    'POST ship/waybill/abnormal': (q, b) => {
        const w = find('waybills', b.shippingWaybillId, '运单');
        if (!b.exceptionType) refuse('请选择异常类型');
        const rec = insert('abnormals', { waybillId: w.id, exceptionType: b.exceptionType, exceptionTypeName: dictLabel('tms_ship_exception', b.exceptionType),
            attachmentUrl: b.attachmentUrl || '', remark: b.remark || '', createTime: now() });
        (w.abnormalList = w.abnormalList || []).push(rec);
        return ok(rec.id);
    },
    'POST ship/waybill/report': (q, b) => {
        const w = find('waybills', b.waybillId, '运单');
        if (!b.estimatedTime) refuse('请选择预计到港时间');
        const r = insert('reports', { waybillId: w.id, estimatedTime: b.estimatedTime, reportPic: picIds(b.reportPic), remark: b.remark || '',
            departurePort: w.departurePort, destinationPort: w.destinationPort, cargoName: w.cargoName, vesselName: w.vesselName,
            voyageNumber: w.voyageNumber, weight: w.loadingWeight, createTime: now() });
        w.portReportId = r.id;
        return ok(r.id);
    },
    'POST ship/waybill/vessel/report': (q, b) => {
        const port = data.ports.find(p => String(p.customerId) === String(b.customerId)) || refuse('请选择申报港口');
        const r = insert('reports', { vesselId: b.vesselId, vesselName: vesselName(b.vesselId) || refuse('请选择船舶'), customerId: port.customerId,
            voyageNumber: b.voyageNumber, cargoName: b.cargoName, weight: Number(b.weight) || 0,
            departurePortId: b.departurePortId, departurePort: portName(b.departurePortId), portId: b.portId, destinationPort: portName(b.portId),
            estimatedTime: b.estimatedTime, reportPic: picIds(b.reportPic), remark: b.remark || '', createTime: now() });
        return ok(r.id);
    },
    'GET ship/vessel/port/list': () => ok(data.ports),
    'GET ship/waybill/report/list': q => page(newestFirst(mine('reports')), q),
    'GET ship/waybill/report/detail': q => ok(find('reports', q.id, '报港记录')),

    // notices, texts, dictionaries, credit
    'GET ship/notice/category/list': () => ok(data.noticeCategories.map(c => {
        const list = data.notices.filter(n => n.categoryId === c.categoryId).sort((x, y) => y.updateTime.localeCompare(x.updateTime));
        return Object.assign({}, c, { noticeQuantity: list.length, title: list.length ? list[0].title : '', updateTime: list.length ? list[0].updateTime : '' });
    })),
    'GET ship/notice/list': q => page(data.notices.filter(n => String(n.categoryId) === String(q.categoryId))
        .sort((x, y) => y.updateTime.localeCompare(x.updateTime)), q),
    'GET ship/user/get/about': () => ok(data.about),
    'GET client/user/get/agreement': q => ok(data.agreements[q.agreementCode] || refuse('协议不存在')),
    'GET client/user/dict/type': q => ok((data.dicts[q.dictType] || []).map(d => Object.assign({ dictType: q.dictType }, d))),
    'GET ship/credit/level': () => ok(data.credit.level),
    'GET ship/credit/rule/list': () => ok(data.credit.rules),
    'GET ship/credit/detail/list': q => page(data.credit.records, q),
    'POST ship/user/feedback/add': (q, b) => {
        if (!b.feedbackContent) refuse('请输入反馈内容');
        insert('feedback', Object.assign(fields(b), { phone: currentUser().phone, createTime: now() }));
        return ok();
    },

    // bank cards: isDefault 0 marks the default card (BankCardListAdapter), 1 the others
    'GET ship/user/bank/list': () => ok(mine('banks')),
    'POST ship/user/bank/add': (q, b) => {
        if (!b.accountNo || !b.accountName || !b.bankName) refuse('请完善银行卡信息');
        banks.add(b, { isDefault: mine('banks').length ? 1 : 0 });
        return ok();
    },
    'POST ship/user/bank/edit': (q, b) => { banks.edit(b); return ok(); },
    'GET ship/user/bank/detail': q => ok(banks.detail(q.id)),
    'POST ship/user/bank/default': (q, b) => {
        const card = banks.detail(b.id);
        mine('banks').forEach(c => { c.isDefault = c === card ? 0 : 1; });
        return ok();
    },

    // vessels and crew
    'GET ship/vessel/list': q => page(mine('vessels'), q),
    'POST ship/vessel/add': (q, b) => { if (!b.vesselName) refuse('请输入船舶名称'); vessels.add(b, { status: AUDIT_PENDING }); return ok(); },
    'POST ship/vessel/edit': (q, b) => { vessels.edit(b, { status: AUDIT_PENDING }); return ok(); },
    'GET ship/vessel/del': q => { vessels.del(q.shippingId); return ok(); },
    'GET ship/vessel/detail': q => ok(vessels.detail(q.vesselId)),
    'GET ship/vessel/captain/list': q => ok(mine('crew').filter(c => String(c.position) === String(q.position)).map(c => ({ id: c.id, name: c.name }))),
    'GET ship/crew/list': q => page(mine('crew'), q),
    'POST ship/crew/add': (q, b) => { if (!b.name) refuse('请输入船员姓名'); crew.add(b, { status: AUDIT_PENDING }); return ok(); },
    'POST ship/crew/edit': (q, b) => { crew.edit(b, { status: AUDIT_PENDING }); return ok(); },
    'GET ship/crew/del': q => { crew.del(q.id); return ok(); },
    'GET ship/crew/detail': q => ok(crew.detail(q.id)),

    // demands and appointments
    'POST ship/demand/add': (q, b) => {
        if (!b.departurePortId || !b.destinationPortId) refuse('请选择港口');
        return ok(demands.add(b, { publishTime: now() }).id);
    },
    'GET ship/demand/list': q => page(newestFirst(mine('demands')), q),
    'POST ship/appointment/add': (q, b) => {
        if (!b.vesselId || !b.appointmentTime) refuse('请选择船舶和预约时间');
        appointments.add(b, { createTime: now() });
        return ok();
    },
    'GET ship/appointment/list': q => page(newestFirst(mine('appointments')), q),
};

// ---- HTTP ----
const server = http.createServer((req, res) => {
    const chunks = [];
    req.on('data', c => chunks.push(c));
    req.on('end', () => {
        let reply;
        try {
            const url = new URL(req.url, 'http://localhost');
            const handler = url.pathname.startsWith('/api/') && routes[req.method + ' ' + url.pathname.slice(5)];
            if (!handler) {
                reply = { code: 404, msg: '接口不存在' };
            } else {
                const raw = Buffer.concat(chunks);
                const type = req.headers['content-type'] || '';
                const body = /multipart\//i.test(type) ? { parts: multipart(raw, type) }
                    : raw.length ? JSON.parse(raw.toString('utf8')) : {};
                reply = handler(Object.fromEntries(url.searchParams), body || {});
            }
        } catch (e) {
            if (!(e instanceof Refusal)) console.error(e);
            reply = { code: e instanceof Refusal ? e.code : 500, msg: e instanceof Refusal ? e.message : '服务器错误：' + e.message };
        }
        res.writeHead(reply.code === 404 ? 404 : 200, { 'Content-Type': 'application/json;charset=UTF-8' });
        res.end(JSON.stringify(reply));
    });
});
server.listen(process.argv[2] === undefined ? 8080 : Number(process.argv[2]), '127.0.0.1', () => {
    console.log('listening ' + server.address().port);
});
